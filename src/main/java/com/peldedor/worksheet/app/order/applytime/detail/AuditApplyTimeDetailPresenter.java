/*
 * Loads one time-extension detail for the screen. It wraps the delay id in
 * GetAuditApplyDetailParam inside BaseHttpParam, sends it through RequestBusiness and handles the
 * reply with a ProgressSubscriber bound to the given context. A success is passed to the view's
 * requestDataResult. A failure is passed to dealNetError.
 */
package com.peldedor.worksheet.app.order.applytime.detail;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.peldedor.worksheet.base.BasePresenter;
import com.peldedor.worksheet.common.base.BaseHttpParam;
import com.peldedor.worksheet.network.RequestBusiness;

public class AuditApplyTimeDetailPresenter extends BasePresenter<IApplyTimeAuditDetailView> {

    public void requestData(Context context, int delayId) {

        RequestBusiness.getInstance().toSubscribe(
                RequestBusiness.getInstance().getAPI().getAuditApplyTimeDetail(new BaseHttpParam<>(new GetAuditApplyDetailParam(delayId))),
                new ProgressSubscriber<>(new SubscriberOnNextListener<ApplyTimeDetailEntity>() {
                    @Override
                    public void onNext(ApplyTimeDetailEntity entity) {
                        // If the view has detached or the body is null, the result is dropped
                        // silently.
                        if (hasView() && entity != null) {
                            getView().requestDataResult(entity);
                        }
                    }

                    @Override
                    public void onError(int statusCode, Throwable e) {
                        // The listener's own error handling runs first. The view is told only if
                        // it is still attached.
                        super.onError(statusCode, e);
                        if (hasView()) {
                            getView().dealNetError(statusCode, e);
                        }
                    }
                }, context));
    }

}
