/*
 * Runs the two network calls behind the task-editing screen: fetching an order's detail and saving
 * the edited task. Each request goes through RequestBusiness with a ProgressSubscriber. Its result
 * reaches the IChangeTaskView only if a view is still attached when onNext fires.
 */
package com.peldedor.worksheet.app.order.changetask;

import android.content.Context;
import android.text.TextUtils;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.peldedor.worksheet.app.order.common.model.OrderDetailInfo;
import com.peldedor.worksheet.base.BasePresenter;
import com.peldedor.worksheet.common.base.BaseHttpParam;
import com.peldedor.worksheet.common.model.Picture;
import com.peldedor.worksheet.httpparam.ChangeTaskParam;
import com.peldedor.worksheet.httpparam.OrderDetailParam;
import com.peldedor.worksheet.network.RequestBusiness;

import java.util.ArrayList;
import java.util.List;

/**
 * 修改任务
 */

public class ChangeTaskPresenter extends BasePresenter<IChangeTaskView> {

    /**
     * 请求详情
     */
    public void requestDetail(Context context, String orderNo) {

        RequestBusiness.getInstance().toSubscribe(RequestBusiness
                        .getInstance()
                        .getAPI()
                        .requestOrderDetail(new BaseHttpParam(new OrderDetailParam(orderNo))),
                new ProgressSubscriber(new SubscriberOnNextListener<OrderDetailInfo>() {
                    @Override
                    public void onNext(OrderDetailInfo response) {
                        // A response arriving after the view detached is dropped rather than
                        // calling into a screen that is gone.
                        if (hasView()) {
                            getView().requestDetailResult(response);
                        }
                    }
                }, context));
    }

    /**
     * 修改任务／提交
     */
    public void submit(Context context, String orderNo, String taskContent, String content, List<Picture> fileList) {
        // Only pictures whose getBase64() is non-empty are sent, so for a list of three where one
        // has no encoded data, two strings go into ChangeTaskParam.
        List<String> imgBase64 = new ArrayList<>();
        for (Picture picture : fileList) {
            if (!TextUtils.isEmpty(picture.getBase64())) {
                imgBase64.add(picture.getBase64());
            }

        }
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance()
                        .getAPI()
                        .changeTaskInfo(new BaseHttpParam(new ChangeTaskParam(orderNo, taskContent, content, imgBase64))),
                new ProgressSubscriber(new SubscriberOnNextListener<Object>() {
                    @Override
                    public void onNext(Object o) {
                        // The reply body is not read; any onNext counts as a successful save.
                        if (hasView()) {
                            getView().submitSuccess();
                        }
                    }
                }, context));

    }
}
