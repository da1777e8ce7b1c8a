/*
 * Sends the screen's four network requests and passes each result back to the attached view. Each
 * method wraps its parameter object in BaseHttpParam and hands the API call to
 * RequestBusiness.toSubscribe with a ProgressSubscriber tied to the given context. On success the
 * result goes to the matching IAddRoomComplaintView callback, but only while hasView() is true.
 * The condition and room-user requests take the project id from UserMgr; the save and question
 * requests take their input from the caller.
 */
package com.peldedor.worksheet.app.order.addroomcomplaint;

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
import com.peldedor.worksheet.httpparam.AddRoomComplaintParam;
import com.peldedor.worksheet.httpparam.DeviceDownloadUrlParam;
import com.peldedor.worksheet.httpparam.GetQuestionParam;
import com.peldedor.worksheet.httpparam.GetRoomUserParam;
import com.peldedor.worksheet.network.RequestBusiness;

public class AddRoomComplaintPresenter extends BasePresenter<IAddRoomComplaintView> {


    /**
     * Requests the room repair condition data for the current project; unlike the other methods, a
     * null model is dropped here without calling the view.
     */
    public void requestCondition(Context context) {
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI()
                        .getRoomRepairCondition(new BaseHttpParam<>(new DeviceDownloadUrlParam(UserMgr.getInstance().getProjectId()))),
                new ProgressSubscriber<CreateRepairEnt>(new SubscriberOnNextListener<CreateRepairEnt>() {
            @Override
            public void onNext(CreateRepairEnt model) {
                // The model is converted to JSON for the warning log before the null check, so a
                // null response is still logged, as the text null.
                Logger.w("请求下载地址--" + new Gson().toJson(model));
                if (model == null) {
                    return;
                }

                // A result that arrives when hasView() is false is discarded, not queued.
                if (hasView()) {
                    getView().requestConditionResult(model);
                }
            }
        }, context));
    }


    /**
     * The response body is ignored: any onNext counts as a successful save and only triggers
     * requestSaveResult, with no data passed on.
     */
    public void requestSave(Context context, AddRoomComplaintParam param) {
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI()
                        .saveRoomRepairInfo(new BaseHttpParam<>(param)),
                new ProgressSubscriber<Object>(new SubscriberOnNextListener<Object>() {
            @Override
            public void onNext(Object normalEnt) {
                if (hasView()) {
                    getView().requestSaveResult();
                }
            }
        }, context));
    }

    /**
     * Pairs the current project id with the given houseId; the returned model is forwarded as is,
     * with no null check.
     */
    public void requestRoomUserData(Context context, String houseId) {
        RequestBusiness.getInstance()
                .toSubscribe(RequestBusiness.getInstance().getAPI().requestRoomUserData(
                        new BaseHttpParam<>(new GetRoomUserParam(UserMgr.getInstance().getProjectId(), houseId))),
                        new ProgressSubscriber<RoomUserEnt>(new SubscriberOnNextListener<RoomUserEnt>() {
                            @Override
                            public void onNext(RoomUserEnt model) {
                                if (hasView()) {
                                    getView().requestRoomUserDataResult(model);
                                }
                            }
                        }, context));
    }


    /**
     * Looks up question data by repairId and forwards the BusQuestionEnt to the view unchanged,
     * without a null check.
     */
    public void getQuestion(Context context,String repairId) {
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI()
                        .requestQuestionData(new BaseHttpParam<>(new GetQuestionParam(repairId))),
                new ProgressSubscriber<BusQuestionEnt>(new SubscriberOnNextListener<BusQuestionEnt>() {
                    @Override
                    public void onNext(BusQuestionEnt model) {
                        if (hasView()) {
                            getView().requestQuestionDataResult(model);
                        }
                    }
                }, context));
    }
}
