/*
 * Backs the change-acceptor screen with two requests. loadDetail fetches, for an order code, the
 * current acceptor and the selectable organisations and users. requestChangePeople saves the new
 * acceptor. Both use a ProgressSubscriber with the caller's Context and touch the view only while
 * hasView holds. Save results reach the view as a success flag plus a message to show.
 */
package com.peldedor.worksheet.app.order.changeaccoptor;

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
    /**
     * The order code is wrapped in OrderDetailParam and then in BaseHttpParam. Only onNext is
     * given here, so the view receives no callback when this request fails.
     */
    public void loadDetail(Context context, String code) {
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().
                        getAPI().changePeopleCondition(new BaseHttpParam<>(new OrderDetailParam(code))),
                new ProgressSubscriber<ChangeReceiverUser>(new SubscriberOnNextListener<ChangeReceiverUser>() {

                    @Override
                    public void onNext(ChangeReceiverUser changeUserInfo) {
                        if (hasView()) {
                            getView().changePeopleConditionResult(changeUserInfo);
                        }
                    }
                }, context));
    }

    public void requestChangePeople(Context context, ChangePeopleParam param) {
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().
                        getAPI().requestChangePeople(new BaseHttpParam<>(param)),
                new ProgressSubscriber<Object>(new SubscriberOnNextListener<Object>() {

                    @Override
                    public void onNext(Object obj) {
                        if (hasView()) {
                            getView().requestChangePeopleResult(true, "保存成功~");
                        }
                    }

                    @Override
                    public void onError(int code, Throwable e) {
                        if (hasView()) {
                            // The exception message is appended to the text; a null message shows
                            // as "null" through string concatenation.
                            getView().requestChangePeopleResult(false, "保存失败，失败原因：" + e.getMessage());
                        }
                    }
                }, context));
    }
}
