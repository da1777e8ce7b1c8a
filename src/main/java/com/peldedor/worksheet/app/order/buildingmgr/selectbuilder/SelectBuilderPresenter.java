/*
 * Sends the contractor lookup to the server and routes the answer to ISelectBuilderView. Results
 * go to requestConditionResult and failures to dealNetError. A ProgressSubscriber built with the
 * caller's Context wraps the request, and both callbacks skip the view once it is gone.
 */
package com.peldedor.worksheet.app.order.buildingmgr.selectbuilder;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.peldedor.worksheet.base.BasePresenter;
import com.peldedor.worksheet.common.base.BaseHttpParam;
import com.peldedor.worksheet.network.RequestBusiness;

public class SelectBuilderPresenter extends BasePresenter<ISelectBuilderView> {
    /**
     * Each call sends the param as it is at that moment, so callers change its fields before
     * calling again, as the search button does.
     */
    public void requestBuilderInfo(Context context, GetBuilderParam param) {
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().
                        getAPI().getBuilderInfo(new BaseHttpParam<>(param)),
                new ProgressSubscriber<BuilderInfo>(new SubscriberOnNextListener<BuilderInfo>() {

                    @Override
                    public void onNext(BuilderInfo changeUserInfo) {
                        if (hasView()) {
                            getView().requestConditionResult(changeUserInfo);
                        }
                    }

                    @Override
                    public void onError(int code, Throwable e) {
                        if (hasView()) {
                            getView().dealNetError(code, e);
                        }
                    }
                }, context));
    }
}
