/*
 * Sends the work-back audit decision to the server and reports success back to the view. submit
 * maps the pass flag to a status code, wraps the ids and remark in BaseHttpParam, and subscribes
 * through RequestBusiness with a ProgressSubscriber tied to the given context. Only the success
 * path reaches the view.
 */
package com.peldedor.worksheet.app.virus.workback.passorback;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.peldedor.worksheet.base.BasePresenter;
import com.peldedor.worksheet.common.base.BaseHttpParam;
import com.peldedor.worksheet.network.RequestBusiness;

import java.util.List;

public class WorkBackAuditPresenter extends BasePresenter<IWorkBackAuditView> {

    /**
     * @param passType 1212 通过；1213 不通过
     */
    public void submit(final Context context, List<Integer> backIds, boolean passType, String memo) {

        // Example: passType true sends status 1212 and false sends 1213. The id list and memo go
        // through as given.
        BaseHttpParam<SubmitWorkBackParam> param = new BaseHttpParam<>(new SubmitWorkBackParam(backIds, passType ? 1212 : 1213, memo));

        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().submitWorkBack(param),
                new ProgressSubscriber<Object>(new SubscriberOnNextListener<Object>() {
                    @Override
                    public void onNext(Object bean) {
                        // Skips the callback when no view is attached, for instance when the
                        // screen closed while the request was running.
                        if (hasView()) {
                            getView().submitSuccess();
                        }
                    }

                }, context));
    }
}
