/*
 * Submits a visitor pass decision with its remark and notifies the view on success. The licence
 * id, the type's id and the remark are wrapped in PassVisitorParam inside BaseHttpParam. The
 * request is then subscribed through RequestBusiness with a ProgressSubscriber bound to the given
 * context. Only the success path calls back into the view.
 */
package com.peldedor.worksheet.app.visitorpass.passornot;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.peldedor.worksheet.app.visitorpass.passresult.VisitorPassType;
import com.peldedor.worksheet.base.BasePresenter;
import com.peldedor.worksheet.common.base.BaseHttpParam;
import com.peldedor.worksheet.httpparam.PassVisitorParam;
import com.peldedor.worksheet.network.RequestBusiness;

public class VisitorPassOrNotPresenter extends BasePresenter<IVisitorPassOrNotView> {
    public void submitVisitorPass(final Context context, VisitorPassType passType, long guestLicensesId, String remark) {
        // passType.getId() supplies the decision value sent to the server. A null type would throw
        // here, but VisitorPassOrNotActivity.getData refuses to open without one.
        BaseHttpParam<PassVisitorParam> param = new BaseHttpParam<>(new PassVisitorParam(guestLicensesId, passType.getId(), remark));
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().submitVisitorPass(param),
                new ProgressSubscriber<Object>(new SubscriberOnNextListener<Object>() {
                    @Override
                    public void onNext(Object bean) {
                        // Skips the callback when the view has detached, for example when the
                        // screen was closed before the response arrived.
                        if (hasView()) {
                            getView().submitResult();
                        }
                    }

                }, context));
    }
}
