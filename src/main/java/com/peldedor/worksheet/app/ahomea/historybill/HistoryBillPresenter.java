/*
 * Loads a room's history bills and hands the result to the attached IHistoryBillView. The request
 * carries the project id from UserMgr and the given room id, and runs through RequestBusiness with
 * a ProgressSubscriber tied to the passed context.
 */
package com.peldedor.worksheet.app.ahomea.historybill;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.peldedor.worksheet.base.BasePresenter;
import com.peldedor.worksheet.common.base.BaseHttpParam;
import com.peldedor.worksheet.httpparam.GetHistoryParam;
import com.peldedor.worksheet.network.RequestBusiness;

class HistoryBillPresenter extends BasePresenter<IHistoryBillView> {
    public void requestData(final Context context, int roomId) {
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().getHistoryBillList(new BaseHttpParam<>(new GetHistoryParam(UserMgr.getInstance().getProjectId(), roomId))), new ProgressSubscriber<>(new SubscriberOnNextListener<HistoryBillEntity>() {
            @Override
            public void onNext(HistoryBillEntity entity) {
                // The view may detach while the request is running. hasView guards both callbacks,
                // so late results and errors are dropped instead of reaching a screen that is
                // gone.
                if (hasView()) {
                    getView().requestDataResult(entity);
                }
            }

            @Override
            public void onError(int code, Throwable ex) {
                super.onError(code, ex);
                if (hasView()) {
                    getView().dealNetError(code, ex);
                }
            }
        }, context));
    }
}
