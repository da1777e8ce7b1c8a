/*
 * Presenter for the merchant home screen. One request loads the merchant and order summary into
 * the view; another submits a single order id and reports success. Each callback checks hasView
 * first, so a response that arrives after the view detaches is dropped.
 */
package com.peldedor.worksheet.app.business.main;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.CustomSubscriber;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.peldedor.worksheet.base.BasePresenter;
import com.peldedor.worksheet.network.RequestBusiness;

import java.util.ArrayList;
import java.util.List;

public class BusinessMainPresenter extends BasePresenter<IBusinessMainView> {

    public void requestData() {
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().getBusinessDetail(),
                new CustomSubscriber<BusinessInfo>(new SubscriberOnNextListener<BusinessInfo>() {
                    @Override
                    public void onNext(BusinessInfo businessInfoBaseEntity) {
                        if (hasView()) {
                            getView().requestInfo(businessInfoBaseEntity);
                        }
                    }
                }));
    }

    public void submitOrder(Context context, String orderId) {
        // The API takes a list, so the single id is wrapped: orderId "42" becomes orderIdList
        // ["42"].
        List<String> list = new ArrayList<>();
        list.add(orderId);

        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().submitOrder(new MakeGoodsParam(list)),
                new ProgressSubscriber(new SubscriberOnNextListener<Object>() {
                    @Override
                    public void onNext(Object o) {
                        if (hasView()) {
                            getView().submitOrderResult(true);
                        }
                    }
                }, context));
    }
}
