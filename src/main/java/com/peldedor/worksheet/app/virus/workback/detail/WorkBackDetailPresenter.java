/*
 * Loads the detail of one return registration and hands it to the attached view. The register id
 * is wrapped in a GetBackDetailParam inside a BaseHttpParam and sent through RequestBusiness, and
 * a ProgressSubscriber receives the reply. A successful, non-null result goes to
 * requestDataResult, and a failure goes to dealNetError, each only while a view is still attached.
 */
package com.peldedor.worksheet.app.virus.workback.detail;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.peldedor.worksheet.base.BasePresenter;
import com.peldedor.worksheet.common.base.BaseHttpParam;
import com.peldedor.worksheet.network.RequestBusiness;

public class WorkBackDetailPresenter extends BasePresenter<IWorkBackDetailView> {
    public void requestData(Context context, int registerId){
        ProgressSubscriber subscriber = new ProgressSubscriber(new SubscriberOnNextListener<WorkBackDetailInfo>() {
            @Override
            public void onNext(WorkBackDetailInfo info) {
                // A null body is dropped without any call to the view, so the screen keeps
                // whatever it showed before.
                if (hasView() && info != null)
                    getView().requestDataResult(info);
            }

            @Override
            public void onError(int code, Throwable e) {
                // The base handling runs first; the view is told about the error only if it is
                // still attached.
                super.onError(code, e);
                if (hasView())
                    getView().dealNetError(code, e);
            }
        }, context);
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().getWorkBackDetail(new BaseHttpParam<>(new GetBackDetailParam(registerId))), subscriber);
    }
}
