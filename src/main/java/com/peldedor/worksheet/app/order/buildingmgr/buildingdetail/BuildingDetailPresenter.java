/*
 * Loads a building-management order's detail for an IBuildingDetailView. requestData wraps the
 * given parameter, subscribes to the getBuildingDetail call through RequestBusiness with a
 * ProgressSubscriber, and passes either the decoded GetBuildingDetailEntity or the error code to
 * the attached view. A result that arrives after the view has gone is dropped.
 */
package com.peldedor.worksheet.app.order.buildingmgr.buildingdetail;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.peldedor.worksheet.base.BasePresenter;
import com.peldedor.worksheet.common.base.BaseHttpParam;
import com.peldedor.worksheet.network.RequestBusiness;

public class BuildingDetailPresenter extends BasePresenter<IBuildingDetailView> {
    /**
     * 加载数据
     */
    public void requestData(Context context, GetBuildingDetailParam param) {
        // The parameter is wrapped in BaseHttpParam before the API call. The context is only
        // handed on to ProgressSubscriber.
        RequestBusiness.getInstance()
                .toSubscribe(RequestBusiness.getInstance().getAPI().getBuildingDetail(new BaseHttpParam<>(param)),
                        new ProgressSubscriber(new SubscriberOnNextListener<GetBuildingDetailEntity>() {
                    @Override
                    public void onNext(GetBuildingDetailEntity basePageData) {
                        // The request can finish after the view detaches, so the callback is
                        // skipped rather than calling a view that is no longer there.
                        if (hasView()) {
                            getView().requestDataResult(basePageData);
                        }
                    }


                    @Override
                    public void onError(int errorCode, Throwable e) {
                        // The error code and exception go to the view unchanged; nothing is
                        // retried here.
                        if (hasView()) {
                            getView().dealNetError(errorCode, e);
                        }
                    }
                }, context));
    }
}
