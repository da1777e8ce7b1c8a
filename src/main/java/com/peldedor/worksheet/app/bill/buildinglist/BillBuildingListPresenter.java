/*
 * Fetches the project bill summary for the building list screen, turning the two boolean filters
 * into 1 or 0 flags, and passes the result or the error to the attached view.
 */
package com.peldedor.worksheet.app.bill.buildinglist;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.peldedor.worksheet.base.BasePresenter;
import com.peldedor.worksheet.common.base.BaseHttpParam;
import com.peldedor.worksheet.network.RequestBusiness;

class BillBuildingListPresenter extends BasePresenter<IBillBuildingListView> {
    public void requestData(Context context,boolean isYushou,boolean isOld){
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().getBillBuildingList(new BaseHttpParam<GetBillBuildingParam>(
                new GetBillBuildingParam(UserMgr.getInstance().getProjectId(),isYushou?1:0,isOld?1:0)
        )), new ProgressSubscriber<BillBuildingInfo>(new SubscriberOnNextListener<BillBuildingInfo>() {
            @Override
            public void onNext(BillBuildingInfo o) {
                if (hasView()){
                    // A null body is dropped, so requestDataResult only ever receives a non-null
                    // info, and the view gets no callback in that case.
                    if (null != o) {
                        getView().requestDataResult(o);
                    }
                }
            }

            @Override
            public void onError(int code, Throwable e) {
                // The base subscriber's error handling runs first, then the view's own.
                super.onError(code, e);
                if (hasView()){
                    getView().dealNetError(code,e);
                }
            }
        },context));
    }
}
