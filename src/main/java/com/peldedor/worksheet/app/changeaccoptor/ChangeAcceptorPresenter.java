/*
 * Sends the two network calls behind changing an order's acceptor and reports their results to an
 * IChangeAcceptorView. loadDetail wraps the order number in an OrderDetailParam and fetches the
 * candidate acceptors and the current receiver. requestChangePeople submits the chosen acceptor.
 * Both wrap their parameter in BaseHttpParam and pass the observable to
 * RequestBusiness.toSubscribe with a ProgressSubscriber bound to the given Context. Both call the
 * view only while hasView() is true.
 */
package com.peldedor.worksheet.app.changeaccoptor;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.peldedor.worksheet.app.order.common.model.ChangeReceiverUser;
import com.peldedor.worksheet.base.BasePresenter;
import com.peldedor.worksheet.common.base.BaseHttpParam;
import com.peldedor.worksheet.httpparam.ChangePeopleParam;
import com.peldedor.worksheet.httpparam.OrderDetailParam;
import com.peldedor.worksheet.network.RequestBusiness;

public class ChangeAcceptorPresenter extends BasePresenter<IChangeAcceptorView> {
    public void loadDetail(Context context,String orderno) {
        OrderDetailParam param = new OrderDetailParam(orderno);
        RequestBusiness.getInstance().toSubscribe(
                RequestBusiness.getInstance().getAPI().changePeopleCondition(new BaseHttpParam<>(param)),
                new ProgressSubscriber<>(new SubscriberOnNextListener<ChangeReceiverUser>() {
                    @Override
                    public void onNext(ChangeReceiverUser changeReceiverUser) {
                        if (hasView()) {
                            getView().changePeopleConditionResult(changeReceiverUser);
                        }
                    }
                }, context)
        );
    }

    public void requestChangePeople(Context context,ChangePeopleParam param){
        RequestBusiness.getInstance().toSubscribe(
                RequestBusiness.getInstance().getAPI().requestChangePeople(new BaseHttpParam<>(param)),
                new ProgressSubscriber<>(new SubscriberOnNextListener<Object>() {
                    @Override
                    public void onNext(Object o) {
                        if (hasView()){
                            getView().requestChangePeopleResult(true,"保存成功~");
                        }
                    }

                    @Override
                    public void onError(int code, Throwable e) {
                        if (hasView()){
                            getView().requestChangePeopleResult(false,"保存失败，失败原因："+e.getMessage());
                        }
                    }
                }, context)
        );
    }

}
