/*
 * Builds and sends the re-inspection return request. requestBack turns each picture into its
 * base64 string, packs the order number, reason and strings into HttpParam_Back inside
 * BaseHttpParam, and subscribes to backFuYan. When the call succeeds and a view is still attached,
 * it calls commitSuccess.
 */
package com.peldedor.worksheet.app.order.back;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.peldedor.worksheet.base.BasePresenter;
import com.peldedor.worksheet.common.base.BaseHttpParam;
import com.peldedor.worksheet.common.model.Picture;
import com.peldedor.worksheet.httpparam.HttpParam_Back;
import com.peldedor.worksheet.network.RequestBusiness;

import java.util.ArrayList;
import java.util.List;

public class BackPresenter extends BasePresenter<IBackView> {

    /**
     * 提交复验退回
     *
     * @param ctx
     * @param orderNo
     * @param backReason
     * @param picList
     */
    public void requestBack(final Context ctx, String orderNo, String backReason, List<Picture> picList) {
        // A null picList gives an empty list, so the request is still sent without pictures.
        List base64List = new ArrayList<>();
        if (picList != null) {
            for (int i = 0; i < picList.size(); i++) {
                // The strings keep the grid's picture order, for example a three-picture grid
                // gives three strings in the same order.
                base64List.add(picList.get(i).getBase64());
            }
        }
        BaseHttpParam<HttpParam_Back> httpParam = new BaseHttpParam<>(new HttpParam_Back(orderNo, backReason, base64List));
        SubscriberOnNextListener<Object> onNextListener = new SubscriberOnNextListener<Object>() {
            @Override
            public void onNext(Object obj) {
                if (hasView()) {
                    // Any onNext counts as success; the response object is not read.
                    getView().commitSuccess();
                }
            }
        };

        ProgressSubscriber subscriber = new ProgressSubscriber(onNextListener, ctx);
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().backFuYan(httpParam), subscriber);
    }


}
