/*
 * Loads one decoration detail over the network and passes either the result or the error to the
 * attached IDecorateDetailView.
 */
package com.peldedor.worksheet.app.decorate.detail;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.peldedor.worksheet.base.BasePresenter;
import com.peldedor.worksheet.common.base.BaseHttpParam;
import com.peldedor.worksheet.network.RequestBusiness;

public class DecorateDetailPresenter extends BasePresenter<IDecorateDetailView> {
    public void getDecorateDetail(Context context, DecorateDetailParam param) {
        // The param is wrapped in BaseHttpParam before the API call, and the context is handed to
        // ProgressSubscriber.
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI()
                .getDecorateDetail(new BaseHttpParam<>(param)), new ProgressSubscriber<DecorateDetailEntity>(
                new SubscriberOnNextListener<DecorateDetailEntity>() {
                    @Override
                    public void onNext(DecorateDetailEntity decorateDetailEntity) {
                        // hasView guards against a response that arrives after the view is gone;
                        // in that case the result is dropped.
                        if (hasView()){
                            getView().getDecorateDetailResult(decorateDetailEntity);
                        }
                    }

                    @Override
                    public void onError(int errorCode, Throwable e) {
                        // Errors go to dealNetError with the code and throwable, under the same
                        // guard.
                        if (hasView()){
                            getView().dealNetError(errorCode,e);
                        }
                    }
                }, context));
    }
}
