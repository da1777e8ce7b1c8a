/*
 * Submits the user chosen for an order. The param is wrapped in BaseHttpParam and sent through
 * RequestBusiness with a ProgressSubscriber bound to the given Context. On success, saveSuccess is
 * called only if a view is still attached, and the response body is ignored.
 */
package com.peldedor.worksheet.app.order.addzgpeople;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.peldedor.worksheet.base.BasePresenter;
import com.peldedor.worksheet.common.base.BaseHttpParam;
import com.peldedor.worksheet.httpparam.HttpAddZhengGaiPeopleParam;
import com.peldedor.worksheet.network.RequestBusiness;

public class AddZhengGaiPeoplePresenter extends BasePresenter<IAddZhengGaiPeopleView> {

    /**
     * 提交
     *
     * @param context
     */
    public void requestSave(Context context, HttpAddZhengGaiPeopleParam param) {
        // Failures go to ProgressSubscriber's own handling, and no view callback runs for them.
        RequestBusiness.getInstance()
            .toSubscribe(RequestBusiness.getInstance().getAPI().requestZGPeopleSave(new BaseHttpParam<>(param)),
                new ProgressSubscriber<Object>(new SubscriberOnNextListener<Object>() {
                @Override
                public void onNext(Object o) {
                    if (hasView()) {
                        getView().saveSuccess();
                    }
                }
            }, context));
    }

}
