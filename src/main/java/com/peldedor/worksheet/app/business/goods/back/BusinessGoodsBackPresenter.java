/*
 * Sends the chosen order ids and remark as a GoodsBackParam through RequestBusiness, with a
 * progress subscriber bound to the given context. Only an onNext callback is supplied, so
 * submitResult is only ever called with true here.
 */
package com.peldedor.worksheet.app.business.goods.back;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.peldedor.worksheet.base.BasePresenter;
import com.peldedor.worksheet.network.RequestBusiness;

import java.util.List;

public class BusinessGoodsBackPresenter extends BasePresenter<IBusinessGoodsBackView> {
    public void submit(Context context, List<String> orderIds,String remark) {
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().submitGoodsBack(

                new GoodsBackParam(orderIds,remark)),
                new ProgressSubscriber(new SubscriberOnNextListener() {
                    @Override
                    public void onNext(Object data) {
                        // The activity may have detached while the request was in flight; the
                        // result is then dropped.
                        if (hasView()) {
                            getView().submitResult(true);
                        }
                    }
                }, context));
    }
}
