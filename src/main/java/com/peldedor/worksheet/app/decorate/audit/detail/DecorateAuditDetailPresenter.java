/*
 * Sends the audit detail request for one decoration id and hands the result or the error to the
 * attached view.
 */
package com.peldedor.worksheet.app.decorate.audit.detail;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.peldedor.worksheet.base.BasePresenter;
import com.peldedor.worksheet.common.base.BaseHttpParam;
import com.peldedor.worksheet.network.RequestBusiness;

public class DecorateAuditDetailPresenter extends BasePresenter<IDecorateAuditDetailView> {
    public void getAuditDetail(Context context, DecorateDetailAuditParam param) {
        // The request parameter is wrapped in BaseHttpParam and subscribed through a
        // ProgressSubscriber built with the caller's context. Success goes to
        // getAuditDetailResult, and failure goes with its code to dealNetError.
        RequestBusiness.getInstance().toSubscribe(
                RequestBusiness.getInstance().getAPI().getDecorateAuditDetail(new BaseHttpParam<>(param)),
                new ProgressSubscriber<>(new SubscriberOnNextListener<DecorateAuditDetailEntity>() {
                    @Override
                    public void onNext(DecorateAuditDetailEntity response) {
                        // hasView guards both callbacks, so a response that arrives after the view
                        // is detached is dropped.
                        if (hasView()) {
                            getView().getAuditDetailResult(response);
                        }
                    }

                    @Override
                    public void onError(int code, Throwable e) {
                        if (hasView()) {
                            getView().dealNetError(code, e);
                        }
                    }
                }, context));
    }
}
