/*
 * Loads a unit's room bill list from the network and passes the result to the attached
 * IBillRoomListView. The request carries the current project id from UserMgr plus building, unit
 * and two 0/1 flags, wrapped in BaseHttpParam and run through RequestBusiness with a
 * ProgressSubscriber tied to the given context.
 */
package com.peldedor.worksheet.app.bill.roomlist;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.peldedor.worksheet.base.BasePresenter;
import com.peldedor.worksheet.common.base.BaseHttpParam;
import com.peldedor.worksheet.network.RequestBusiness;

/**
 * 账单
 */

public class BillRoomListPresenter extends BasePresenter<IBillRoomListView> {
    public void requestData(Context context, boolean hasYingShou, boolean hasOld, int buildingId, int unitId) {
        // hasOld becomes historyFlag and hasYingShou becomes futureFlag, each as 1 for true and 0
        // for false.
        RequestBusiness.getInstance().toSubscribe(
                RequestBusiness.getInstance().getAPI().getBillRoomList(
                        new BaseHttpParam<>(new GetRoomListParam(UserMgr.getInstance().getProjectId(), buildingId, unitId, hasOld ? 1 : 0, hasYingShou ? 1 : 0))),
                new ProgressSubscriber(new SubscriberOnNextListener<BillRoomInfo>() {
                    @Override
                    public void onNext(BillRoomInfo billHouseInfo) {
                        // The view may be detached by the time the response arrives, so each
                        // callback checks hasView first.
                        if (hasView()) {
                            getView().requestDataResult(billHouseInfo);
                        }
                    }

                    @Override
                    public void onError(int errorStatus, Throwable e) {
                        super.onError(errorStatus, e);
                        if (hasView()) {
                            getView().dealNetError(errorStatus, e);
                        }
                    }
                }, context));
    }
}
