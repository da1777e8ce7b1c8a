/*
 * Makes the network calls for the add-room-repair screen and hands each result to
 * IAddRoomRepairView. Each method wraps its request body in BaseHttpParam and subscribes through
 * RequestBusiness with a ProgressSubscriber tied to the given Context. On success it checks
 * hasView() before calling the matching view callback, so nothing is delivered once the view has
 * detached. The condition and room-user requests take the project id from UserMgr.
 */
package com.peldedor.worksheet.app.order.addroomrepair;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.Logger;
import com.google.gson.Gson;
import com.peldedor.worksheet.app.addroomrepair.BusQuestionEnt;
import com.peldedor.worksheet.app.order.common.model.CreateRepairEnt;
import com.peldedor.worksheet.app.order.common.model.RoomUserEnt;
import com.peldedor.worksheet.base.BasePresenter;
import com.peldedor.worksheet.common.base.BaseHttpParam;
import com.peldedor.worksheet.httpparam.AddRoomRepairParam;
import com.peldedor.worksheet.httpparam.DeviceDownloadUrlParam;
import com.peldedor.worksheet.httpparam.GetQuestionParam;
import com.peldedor.worksheet.httpparam.GetRoomUserParam;
import com.peldedor.worksheet.network.RequestBusiness;

public class AddRoomRepairPresenter extends BasePresenter<IAddRoomRepairView> {

    /**
     * Loads the option data for the current project and passes the resulting CreateRepairEnt to
     * requestConditionResult.
     */
    public void requestCondition(Context context) {

        RequestBusiness.getInstance()
            .toSubscribe(RequestBusiness.getInstance().getAPI()
                .getRoomRepairCondition(
                    new BaseHttpParam<>(new DeviceDownloadUrlParam(UserMgr.getInstance().getProjectId()))),
                new ProgressSubscriber<>(new SubscriberOnNextListener<CreateRepairEnt>() {
                @Override
                public void onNext(CreateRepairEnt ent) {
                    // The response is serialized only for logging. This runs before the null
                    // check, and Gson writes the text null for a null object.
                    String json = new Gson().toJson(ent);
                    Logger.w("请求下载地址--" + json);
                    // A null response stops here, and the view gets no callback at all.
                    if (ent == null) {
                        return;
                    }
                    if (hasView()) {
                        getView().requestConditionResult(ent);
                    }
                }
            }, context));
    }

    /**
     * 提交维修单
     *
     * @param context
     */
    public void requestSave(Context context, AddRoomRepairParam param) {
        // Sends the caller's param unchanged. The response body is not read, and success is
        // reported only through requestSaveResult.
        RequestBusiness.getInstance()
            .toSubscribe(RequestBusiness.getInstance().getAPI().saveRoomRepairInfo(new BaseHttpParam<>(param)),
                new ProgressSubscriber(new SubscriberOnNextListener<Object>() {
                @Override
                public void onNext(Object o) {
                    if (hasView()) {
                        getView().requestSaveResult();
                    }
                }
            }, context));
    }

    /**
     * Combines the project id with houseId to pick the room. The result goes to the view without
     * the null check that requestCondition does.
     */
    public void requestRoomUserData(Context context, String houseId) {
        RequestBusiness.getInstance()
            .toSubscribe(RequestBusiness.getInstance().getAPI()
                .requestRoomUserData(new BaseHttpParam<>(
                    new GetRoomUserParam(UserMgr.getInstance().getProjectId(), houseId))),
                new ProgressSubscriber(new SubscriberOnNextListener<RoomUserEnt>() {
                @Override
                public void onNext(RoomUserEnt roomUserEnt) {
                    if (hasView()) {
                        getView().requestRoomUserDataResult(roomUserEnt);
                    }
                }
            }, context));
    }

    /**
     * 获取问题数据
     *
     * @param context
     */
    public void getQuestion(Context context, String fileId) {
        // fileId is the only input. The BusQuestionEnt response is passed to
        // requestQuestionDataResult without a null check.
        RequestBusiness.getInstance()
            .toSubscribe(RequestBusiness.getInstance().getAPI()
                .requestQuestionData(new BaseHttpParam<>(new GetQuestionParam(fileId))),
                new ProgressSubscriber<>(new SubscriberOnNextListener<BusQuestionEnt>() {
                @Override
                public void onNext(BusQuestionEnt ent) {
                    if (hasView()) {
                        getView().requestQuestionDataResult(ent);
                    }
                }
            }, context));
    }
}
