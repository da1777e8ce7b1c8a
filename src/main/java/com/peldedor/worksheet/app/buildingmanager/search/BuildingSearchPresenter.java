/*
 * Issues paged room-search requests and reports each response or error back to the view. The page
 * number is kept across calls: a refresh resets it to 1, a load-more advances it, and a failed
 * load-more steps it back so the next attempt asks for the same page again. The request path
 * depends on the mode, and the project id comes from UserMgr.
 */
package com.peldedor.worksheet.app.buildingmanager.search;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.peldedor.worksheet.app.buildingmanager.BuildingMgrType;
import com.peldedor.worksheet.base.BasePresenter;
import com.peldedor.worksheet.common.base.BaseHttpParam;
import com.peldedor.worksheet.httpparam.SearchBuildingParam;
import com.peldedor.worksheet.network.RequestBusiness;

class BuildingSearchPresenter extends BasePresenter<IBuildingSearchView> {

    private int pageIndex = 1;

    public void requestData(Context context, BuildingMgrType buildingMgrType, boolean isFresh, String keyWord) {
        if (isFresh) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }
        // Records the page this call asked for, so onError can tell whether another call has
        // changed pageIndex since.
        final int requestedPage = pageIndex;
        String apiStr = "";
        // BILL uses its own path; AHOMEA and SELECT_ROOM share the room search path.
        if (buildingMgrType == BuildingMgrType.BILL) {
            apiStr = "/app/exp/receivableOrder/searchRoomData";
        } else if (buildingMgrType == BuildingMgrType.AHOMEA) {
            apiStr = "/app/buildingRoom/searchRoomData";
        } else if (buildingMgrType == BuildingMgrType.SELECT_ROOM){
            apiStr = "/app/buildingRoom/searchRoomData";
        }

        RequestBusiness.getInstance().toSubscribe(
                RequestBusiness.getInstance().getAPI().searchBuildingList(apiStr,
                        new BaseHttpParam<>(new SearchBuildingParam(pageIndex, UserMgr.getInstance().getProjectId(), keyWord))),
                new ProgressSubscriber(new SubscriberOnNextListener<BuildingSearchEntity>() {
                    @Override
                    public void onNext(BuildingSearchEntity entity) {
                        if (hasView()) {
                            getView().requestDataResult(isFresh, entity);
                        }
                    }

                    @Override
                    public void onError(int code, Throwable e) {
                        super.onError(code, e);
                        // Example: page 3 fails while pageIndex is still 3, so it drops back to 2;
                        // if a refresh has meanwhile reset it to 1, 3 no longer matches and
                        // nothing changes.
                        if (!isFresh && pageIndex == requestedPage) {
                            pageIndex--;
                        }
                        if (hasView()) {
                            getView().dealNetError(code, e);
                        }
                    }
                }, context));
    }
}
