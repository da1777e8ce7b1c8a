/*
 * Fetches one visitor record by access id through the shared request client and hands it to the
 * attached detail view. The call is wrapped in a ProgressSubscriber built with the given context.
 * Success goes to requestDataResult and failure goes to the view's dealNetError.
 */
package com.peldedor.worksheet.app.visitorpass.visitordetail;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.peldedor.worksheet.base.BasePresenter;
import com.peldedor.worksheet.common.base.BaseHttpParam;
import com.peldedor.worksheet.httpparam.GetVisitorDetailParam;
import com.peldedor.worksheet.network.RequestBusiness;

public class VisitorDetailPresenter extends BasePresenter<IVisitorDetailView> {

    public void requestData(Context context, int accessId) {

        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().getVisitorDetail(
                new BaseHttpParam<>(new GetVisitorDetailParam(accessId))),
                new ProgressSubscriber<>(new SubscriberOnNextListener<VisitorDetailInfo>() {

                    @Override
                    public void onNext(VisitorDetailInfo entity) {
                        // The response can arrive after the view has detached, so both callbacks
                        // check hasView before touching it.
                        if (hasView()) {
                            getView().requestDataResult(entity);
                        }
                    }

                    @Override
                    public void onError(int errorCode, Throwable errorThrowable) {
                        if (hasView()) {
                            getView().dealNetError(errorCode, errorThrowable);
                        }
                    }
                }, context));
    }
}
