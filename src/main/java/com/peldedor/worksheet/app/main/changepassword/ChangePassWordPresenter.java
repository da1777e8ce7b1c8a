/*
 * Sends the password change: ChangePWParam is wrapped in a BaseHttpParam, the request goes through
 * RequestBusiness with a ProgressSubscriber bound to the given context, and a successful response
 * is reported to the attached view.
 */
package com.peldedor.worksheet.app.main.changepassword;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.peldedor.worksheet.base.BasePresenter;
import com.peldedor.worksheet.common.base.BaseHttpParam;
import com.peldedor.worksheet.network.RequestBusiness;

public class ChangePassWordPresenter extends BasePresenter<IChangePassWordView> {

    public void submitData(final Context context, String oldPassWord, String newPassWord){
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().changePW(new BaseHttpParam<>(new ChangePWParam(oldPassWord, newPassWord))), new ProgressSubscriber<>(new SubscriberOnNextListener<Object>() {
            @Override
            public void onNext(Object result) {
                // hasView() is checked first so that a result arriving after the view has detached
                // is dropped instead of calling into a view that is gone. Only onNext is
                // overridden, so a failure never reaches submitDataResult.
                if (hasView()) {
                    getView().submitDataResult(true);
                }
            }
        }, context));
    }

}
