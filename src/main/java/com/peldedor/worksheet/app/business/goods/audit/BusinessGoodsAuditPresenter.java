/*
 * Submits a confirmation for the chosen orders and reports success to the view. ProgressSubscriber
 * is given the caller's context. onNext forwards true only while a view is attached, and no false
 * result is ever sent from here.
 */
package com.peldedor.worksheet.app.business.goods.audit;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.peldedor.worksheet.base.BasePresenter;
import com.peldedor.worksheet.network.RequestBusiness;

public class BusinessGoodsAuditPresenter extends BasePresenter<IBusinessGoodsAuditView> {

    public void submit(Context context, BusinessGoodsPassParam param) {
        RequestBusiness.getInstance().toSubscribe(
                RequestBusiness.getInstance().getAPI().submitGoodsPass(param),
                new ProgressSubscriber<Object>(new SubscriberOnNextListener<Object>() {
                    @Override
                    public void onNext(Object object) {
                        if (hasView()) {
                            getView().requestDataResult(true);
                        }
                    }
                }, context));
    }
}
