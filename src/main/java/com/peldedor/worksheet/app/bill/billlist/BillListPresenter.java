/*
 * Loads a paged bill list for one building unit, plus the filter options for that list, and hands
 * results to an IBillListView. requestData keeps the page counter in the presenter: it resets the
 * counter on refresh, advances it on load-more, and rolls it back when a load-more fails.
 * requestInitData fetches the filter conditions for the same project and unit. Both calls take the
 * project id from UserMgr and report back only while a view is attached.
 */
package com.peldedor.worksheet.app.bill.billlist;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.peldedor.worksheet.base.BasePresenter;
import com.peldedor.worksheet.common.base.BaseHttpParam;
import com.peldedor.worksheet.httpparam.GetBillInitParam;
import com.peldedor.worksheet.httpparam.GetRoomBillistParam;
import com.peldedor.worksheet.network.RequestBusiness;

public class BillListPresenter extends BasePresenter<IBillListView> {
    /**
     * Last page requested. It starts at 1 and is shared by every requestData call on this
     * presenter.
     */
    int page = 1;

    /**
     * searchBean must be non-null because its four fields are read directly.
     */
    public void requestData(final Context context, final boolean isRefresh, int busbuildingunitid, BillSearchBean searchBean) {
        if (isRefresh) {
            page = 1;
        } else {
            ++page;
        }
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().getBillList(new BaseHttpParam<GetRoomBillistParam>(new GetRoomBillistParam(UserMgr.getInstance().getProjectId(), page, busbuildingunitid,
                searchBean.startTime, searchBean.endTime, searchBean.expFeesItemId, searchBean.receivableStatusCode))), new ProgressSubscriber<BillListEntity>(new SubscriberOnNextListener<BillListEntity>() {
            @Override
            public void onNext(BillListEntity billListEntity) {
                if (hasView()) {
                    getView().requestDataResult(isRefresh, billListEntity);
                }
            }

            @Override
            public void onError(int code, Throwable e) {
                super.onError(code, e);
                // Undo the load-more increment so the next attempt asks for the same page: page 3
                // loaded, load-more sends 4, failure brings it back to 3. A failed refresh leaves
                // it at 1.
                if (!isRefresh) {
                    --page;
                }
                if (hasView()) {
                    getView().dealNetError(code, e);
                }
            }
        }, context));
    }

    /**
     * There is no onError override here, so a failure never reaches the view's dealNetError.
     */
    public void requestInitData(Context context, int busbuildingunitid) {
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().getBillListCondition(new BaseHttpParam<GetBillInitParam>(new GetBillInitParam(
                UserMgr.getInstance().getProjectId(), busbuildingunitid))), new ProgressSubscriber<BillInitEntity>(new SubscriberOnNextListener<BillInitEntity>() {
            @Override
            public void onNext(BillInitEntity billInitEntity) {
                if (hasView()) {
                    getView().requestInitDataResult(billInitEntity);
                }
            }
        }, context));
    }
}
