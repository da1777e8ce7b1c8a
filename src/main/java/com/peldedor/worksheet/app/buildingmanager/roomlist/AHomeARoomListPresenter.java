/*
 * Loads the floors and rooms of one building unit for RoomListActivity. requestData picks the
 * endpoint path from the mode and sends the current project id together with the caller's building
 * and unit ids. It then delivers the response or the error to the view only while hasView() is
 * true.
 */
package com.peldedor.worksheet.app.buildingmanager.roomlist;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.peldedor.worksheet.app.buildingmanager.BuildingMgrType;
import com.peldedor.worksheet.base.BasePresenter;
import com.peldedor.worksheet.common.base.BaseHttpParam;
import com.peldedor.worksheet.httpparam.GetAHomeAUnitInfoParam;
import com.peldedor.worksheet.network.RequestBusiness;

/**
 *  Presenter
 */
public class AHomeARoomListPresenter extends BasePresenter<IAHomeARoomListView> {
    /**
     * @param context
     * @param buildingMgrType
     */
    public void requestData(Context context, BuildingMgrType buildingMgrType, int busBuildingId, int busBuildingUnitId) {
        String apiUrl = "";
        if (buildingMgrType == BuildingMgrType.AHOMEA) {
            apiUrl = "/app/buildingRoom/buildingUnitData";
        } else if (buildingMgrType == BuildingMgrType.BILL) {
            apiUrl = "/app/exp/receivableOrder/buildingUnitData";
        }
        // The project id comes from UserMgr, while the building and unit ids come from the caller,
        // which takes them from the unit bean passed into RoomListActivity.
        BaseHttpParam<GetAHomeAUnitInfoParam> param = new BaseHttpParam<>(new GetAHomeAUnitInfoParam(UserMgr.getInstance().getProjectId(), busBuildingId, busBuildingUnitId));
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().getAHomeARoomList(apiUrl, param),
                new ProgressSubscriber(new SubscriberOnNextListener<AhomeAUnitInfo>() {
                    @Override
                    public void onNext(AhomeAUnitInfo entity) {
                        // Unlike the building list presenter, this one forwards a null entity as
                        // well; RoomListActivity.requestDataResult turns null into its empty
                        // message.
                        if (hasView()) {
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
