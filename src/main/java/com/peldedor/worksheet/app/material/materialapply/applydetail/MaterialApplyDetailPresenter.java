/*
 * Requests the detail of one material application by its id and hands the result to the attached
 * view. The id is wrapped in GetMaterialApplyDetailParam inside BaseHttpParam and sent through
 * RequestBusiness's API. A ProgressSubscriber built with the caller's context observes the
 * response. Results and errors reach the view only while hasView() reports one attached, since the
 * response can arrive after the screen has gone.
 */
package com.peldedor.worksheet.app.material.materialapply.applydetail;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.peldedor.worksheet.base.BasePresenter;
import com.peldedor.worksheet.common.base.BaseHttpParam;
import com.peldedor.worksheet.network.RequestBusiness;

public class MaterialApplyDetailPresenter extends BasePresenter<IMaterialApplyDetailView> {

    public void requestData(final Context context, int kfMaterialApplyId) {
        BaseHttpParam<GetMaterialApplyDetailParam> baseHttpParam = new BaseHttpParam<GetMaterialApplyDetailParam>(
                new GetMaterialApplyDetailParam(kfMaterialApplyId));

        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().
                getMaterialApplyDetailData(baseHttpParam), new ProgressSubscriber<>
                (new SubscriberOnNextListener<MaterilApplyDetailEntity>() {
                    @Override
                    public void onNext(MaterilApplyDetailEntity entity) {
                        // A null entity is dropped silently, so the view gets neither a result nor
                        // an error call in that case.
                        if (hasView() && entity != null) {
                            getView().requestDataResult(entity);
                        }
                    }

                    @Override
                    public void onError(int code, Throwable e) {
                        super.onError(code, e);
                        // The base onError has already run by this point. The view is told only if
                        // it is still attached.
                        if (hasView()) {
                            getView().dealNetError(code, e);
                        }
                    }

                }, context));
    }
}
