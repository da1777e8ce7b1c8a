/*
 * Loads the building-unit list for the current project on behalf of BuildingListActivity.
 * requestData picks the endpoint path from the mode, wraps the project id from UserMgr in a
 * BaseHttpParam, and subscribes through RequestBusiness with a ProgressSubscriber tied to the
 * given context. Results and errors are passed to the view only while hasView() is true, so a
 * response that arrives after the view is gone is dropped.
 */
package com.peldedor.worksheet.app.buildingmanager.buildinglist;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.peldedor.worksheet.app.buildingmanager.BuildingMgrType;
import com.peldedor.worksheet.base.BasePresenter;
import com.peldedor.worksheet.common.base.BaseHttpParam;
import com.peldedor.worksheet.httpparam.BusProjectIdParam;
import com.peldedor.worksheet.network.RequestBusiness;

class BuildingListPresenter extends BasePresenter<IAHomeAListView> {

    /**
     * @param context
     * @param buildingMgrType
     */
    public void requestData(Context context, BuildingMgrType buildingMgrType) {
        String apiUrl = "";
        if (buildingMgrType == BuildingMgrType.AHOMEA) {
            apiUrl = "/app/buildingRoom/buildingData";
        }else if (buildingMgrType == BuildingMgrType.BILL) {
            apiUrl = "/app/exp/receivableOrder/buildingData";
        }
        // The request body carries only the project id; the mode changes the URL, not the
        // parameters.
        BaseHttpParam<BusProjectIdParam> busProjectIdParamBaseHttpParam = new BaseHttpParam<>(new BusProjectIdParam(UserMgr.getInstance().getProjectId()));
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().getBuildingList(apiUrl, busProjectIdParamBaseHttpParam),
                new ProgressSubscriber(new SubscriberOnNextListener<AHomeABuildingListInfo>() {
                    @Override
                    public void onNext(AHomeABuildingListInfo entity) {
                        // A null entity is not forwarded, so requestDataResult never receives null
                        // from this presenter.
                        if (hasView() && entity != null) {
                            getView().requestDataResult(entity);
                        }
                    }

                    @Override
                    public void onError(int errorCode, Throwable throwable) {
                        super.onError(errorCode, throwable);
                        if (hasView()) {
                            getView().dealNetError(errorCode, throwable);
                        }
                    }
                }, context));
    }

}
