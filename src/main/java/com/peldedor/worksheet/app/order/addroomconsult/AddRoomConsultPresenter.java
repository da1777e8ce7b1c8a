/*
 * Sends four network requests for the room-consult screen through the RequestBusiness singleton
 * and hands each parsed response to the attached IAddRoomConsultView. Each request is wrapped in a
 * ProgressSubscriber built with the caller's Context. Every callback checks hasView() first, so a
 * response that arrives after the view has detached is dropped. The condition and room-user
 * requests take the project id from UserMgr at call time, while the save and question requests
 * take their input from the caller.
 */
package com.peldedor.worksheet.app.order.addroomconsult;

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
import com.peldedor.worksheet.httpparam.AddRoomConsultParam;
import com.peldedor.worksheet.httpparam.DeviceDownloadUrlParam;
import com.peldedor.worksheet.httpparam.GetQuestionParam;
import com.peldedor.worksheet.httpparam.GetRoomUserParam;
import com.peldedor.worksheet.network.RequestBusiness;

public class AddRoomConsultPresenter extends BasePresenter<IAddRoomConsultView> {

    /**
     * Asks for the form's option data for the current project. Before anything else, the response
     * is logged as JSON at warning level.
     */
    public void requestCondition(Context context) {
        RequestBusiness.getInstance().toSubscribe(
                RequestBusiness.getInstance().getAPI().getRoomRepairCondition(new BaseHttpParam<>(new DeviceDownloadUrlParam(UserMgr.getInstance().getProjectId()))),
                new ProgressSubscriber(new SubscriberOnNextListener<CreateRepairEnt>() {
                    @Override
                    public void onNext(CreateRepairEnt createRepairEnt) {
                        Logger.w("请求下载地址--" + new Gson().toJson(createRepairEnt));
                        // A null body is logged and then ignored, so the view never receives a
                        // null CreateRepairEnt.
                        if (createRepairEnt == null) {
                            return;
                        }
                        if (hasView()){
                            getView().requestConditionResult(createRepairEnt);
                        }
                    }
                }, context));
    }

    /**
     * The caller builds the whole AddRoomConsultParam. The response body is ignored, so the view
     * only learns that the call completed.
     */
    public void requestSave(Context context, AddRoomConsultParam param){
        RequestBusiness.getInstance().toSubscribe(
                RequestBusiness.getInstance().getAPI().saveRoomRepairInfo(new BaseHttpParam<>(param)),
                new ProgressSubscriber(new SubscriberOnNextListener<Object>() {
                    @Override
                    public void onNext(Object str) {
                        if (hasView()){
                            getView().requestSaveResult();
                        }
                    }
                }, context));
    }

    /**
     * Fetches the users of one residence, using the current project id and the given residentialId
     * string.
     */
    public void requestRoomUserData(Context context,String residentialId){
        RequestBusiness.getInstance().toSubscribe(
                RequestBusiness.getInstance().getAPI().requestRoomUserData(new BaseHttpParam<>(new GetRoomUserParam(UserMgr.getInstance().getProjectId(),residentialId))),
                new ProgressSubscriber(new SubscriberOnNextListener<RoomUserEnt>() {
            @Override
            public void onNext(RoomUserEnt ent) {
                if(hasView()){
                    getView().requestRoomUserDataResult(ent);
                }
            }
        },context));
    }

    /**
     * Fetches the questions under the given id. The result goes to requestQuestionDataResult
     * unchanged and may be null.
     */
    public void getQuestion(Context context,String id){
        RequestBusiness.getInstance().toSubscribe(
                RequestBusiness.getInstance().getAPI().requestQuestionData(new BaseHttpParam<>(new GetQuestionParam(id))),
                new ProgressSubscriber(new SubscriberOnNextListener<BusQuestionEnt>() {
            @Override
            public void onNext(BusQuestionEnt str) {
                if(hasView()){
                    getView().requestQuestionDataResult(str);
                }
            }
        },context));
    }
}
