/*
 * Loads one room's detail from the server for the detail screen. It builds the request from the
 * current project id and the given room id, subscribes through RequestBusiness with a progress
 * subscriber, and hands either the result or the error back to the view.
 */
package com.peldedor.worksheet.app.ahomea.detail;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.peldedor.worksheet.base.BasePresenter;
import com.peldedor.worksheet.common.base.BaseHttpParam;
import com.peldedor.worksheet.httpparam.GetAHomeARoomInfoParam;
import com.peldedor.worksheet.network.RequestBusiness;

public class AHomeADetailPresenter extends BasePresenter<IAHomeADetailView> {

    public void requestData(Context context, int roomId){
        // The project id comes from the logged-in user's state, not from the caller.
        int projectId = UserMgr.getInstance().getProjectId();

        GetAHomeARoomInfoParam roomInfoParam = new GetAHomeARoomInfoParam(projectId, roomId);

        BaseHttpParam<GetAHomeARoomInfoParam> httpParam = new BaseHttpParam<>(roomInfoParam);

        RequestBusiness.getInstance().toSubscribe(
                RequestBusiness.getInstance().getAPI().getAHomeARoomDetail(httpParam),
                new ProgressSubscriber(new SubscriberOnNextListener<RoomInfo>() {
            @Override
            public void onNext(RoomInfo result) {
                // hasView stops delivery to a screen that is no longer attached. A null result is
                // dropped, so the view is not notified of it.
                if(hasView() && result != null){
                    getView().requestDataResult(result);
                }
            }

            @Override
            public void onError(int errorCode, Throwable e) {
                // The listener's own error handling runs first; after that the view receives the
                // code and exception if it is still attached.
                super.onError(errorCode, e);
                if(hasView()){
                    getView().dealNetError(errorCode, e);
                }
            }
        }, context));
    }
}
