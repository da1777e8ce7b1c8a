package com.peldedor.worksheet.app.material.materilaudit.detail;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.peldedor.worksheet.base.BasePresenter;
import com.peldedor.worksheet.common.base.BaseHttpParam;
import com.peldedor.worksheet.httpparam.AuditMaterialDetailParam;
import com.peldedor.worksheet.network.RequestBusiness;

/**
 * Fetches one application's detail through RequestBusiness and hands the result or error to the
 * attached view.
 */
public class AuditMaterialDetailPresenter extends BasePresenter<IAuditMaterialDetailView> {
    public void requestData(Context context, long kfMaterialApplyId) {
        RequestBusiness requestBusiness = RequestBusiness.getInstance();
        // The id is wrapped in AuditMaterialDetailParam inside BaseHttpParam. ProgressSubscriber,
        // built with the caller's context, runs the callbacks below.
        requestBusiness.toSubscribe(requestBusiness.getAPI()
                .getAuditMaterialDetail(new BaseHttpParam<>(new AuditMaterialDetailParam(kfMaterialApplyId))),
                new ProgressSubscriber(new SubscriberOnNextListener<AuditMaterialDetailInfo>() {
            @Override
            public void onNext(AuditMaterialDetailInfo result) {
                // A detached view or a null result drops the response without notice, and the
                // screen keeps what it showed.
                if (hasView() && result != null) {
                    getView().requestDataResult(result);
                }
            }

            @Override
            public void onError(int code, Throwable e) {
                // Base error handling runs first; the view gets the code and error only if it is
                // still attached.
                super.onError(code, e);
                if (hasView()) {
                    getView().dealNetError(code, e);
                }
            }
        }, context));
    }
}
