/*
 * Fetches the merchant detail through the shared RequestBusiness client and passes the result to
 * the attached view. The subscriber's onNext forwards the result only while a view is attached. A
 * response that arrives after the view is gone is dropped.
 */
package com.peldedor.worksheet.app.business.businessdetail;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.CustomSubscriber;
import com.peldedor.worksheet.app.business.main.BusinessInfo;
import com.peldedor.worksheet.base.BasePresenter;
import com.peldedor.worksheet.network.RequestBusiness;

public class BusinessDetailPresenter extends BasePresenter<IBusinessDetailView> {

    public void requestData() {
        RequestBusiness.getInstance().toSubscribe(
                RequestBusiness.getInstance().getAPI().getBusinessDetail(),
                new CustomSubscriber<BusinessInfo>(new SubscriberOnNextListener<BusinessInfo>() {
                    @Override
                    public void onNext(BusinessInfo info) {
                        if (hasView()) {
                            getView().requestInfo(info);
                        }
                    }
                }));
    }
}
