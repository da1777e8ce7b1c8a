/*
 * Sends the back-assign request. The order number and reason are wrapped in HttpParam_BackAssing
 * inside a BaseHttpParam and subscribed through RequestBusiness with a ProgressSubscriber tied to
 * the given context. On a response, the view is told through commitSuccess.
 */
package com.peldedor.worksheet.app.order.backassign;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.peldedor.worksheet.base.BasePresenter;
import com.peldedor.worksheet.common.base.BaseHttpParam;
import com.peldedor.worksheet.httpparam.HttpParam_BackAssing;
import com.peldedor.worksheet.network.RequestBusiness;

public class BackAssignPresenter extends BasePresenter<IBackAssignView> {

    public void requestBackAssign(Context context, String orderNo, String reason) {
        BaseHttpParam baseHttpParam = new BaseHttpParam(new HttpParam_BackAssing(orderNo, reason));
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().requestBackAssign(baseHttpParam),
                new ProgressSubscriber(new SubscriberOnNextListener<Object>() {
                    @Override
                    public void onNext(Object o) {
                        // A response reaches the view only while hasView() is true; otherwise it
                        // is dropped.
                        if (hasView()) {
                            getView().commitSuccess();
                        }
                    }
                }, context));
    }
}
