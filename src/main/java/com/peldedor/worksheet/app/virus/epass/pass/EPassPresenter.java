/*
 * Drives the pass screen: requestData fetches pass data for the current user's project and a time
 * value, getOutTime formats a countdown, and submitResult posts an access entry. Both network
 * calls go through RequestBusiness with a ProgressSubscriber bound to the given context. Each
 * result reaches the view only while hasView() is true, so a reply that arrives after the view
 * detaches is dropped.
 */
package com.peldedor.worksheet.app.virus.epass.pass;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.model.KeyValue;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.peldedor.worksheet.base.BasePresenter;
import com.peldedor.worksheet.common.base.BaseHttpParam;
import com.peldedor.worksheet.httpparam.GetEPassParam;
import com.peldedor.worksheet.network.RequestBusiness;

import java.util.List;

class EPassPresenter extends BasePresenter<IEPassView> {

    public void requestData(Context context, String time) {
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance()
                        .getAPI()
                        .getEPasData(new BaseHttpParam<>(new GetEPassParam(UserMgr.getInstance().getProjectId(), time))),
                new ProgressSubscriber<EPassEntity>(new SubscriberOnNextListener<EPassEntity>() {
                    @Override
                    public void onNext(EPassEntity holiday) {
                        // A null body is ignored, so the view never receives null.
                        if (hasView() && holiday != null) {
                            getView().requestDataResult(holiday);
                        }
                    }

                    @Override
                    public void onError(int code, Throwable e) {
                        // Runs the base listener's error handling before passing the code and
                        // exception to the view.
                        super.onError(code, e);
                        if (hasView()) {
                            getView().dealNetError(code, e);
                        }
                    }
                }, context));
    }

    public String getOutTime(long nextTime) {
        if (nextTime <= 0) {
            return "";
        }
        // Whole minutes left, truncated; a past time gives 0. Example: 90,061,000 ms ahead is 1501
        // minutes, so day 1, hour 25 % 24 = 1, minute 1, giving 1天1小时1分钟.
        long outTime = Math.max(0, (nextTime - System.currentTimeMillis()) / (60 * 1000)); //获取剩余分钟
        String result = "";
        //天
        long day = outTime / (24 * 60);
        //小时
        long hour = (outTime / 60) % 24;
        //分钟
        long minut = outTime % 60;

        // Under a day the day part is left out, so a time already passed reads 0小时0分钟.
        if (day == 0) {
            result = hour + "小时" + minut + "分钟";
        } else {
            result = day + "天" + hour + "小时" + minut + "分钟";
        }

        return result;
    }

    public void submitResult(Context context, int olpPermitId, int accessDirectionCode, int typeFlag, List<KeyValue> list, String
            accessTemperature, String olpTemperatureSectionId, String accessRemark) {
        // Joins the selected values with 、 and no trailing separator, so A, B, C becomes A、B、C. An
        // empty list gives an empty string, and list must not be null because size() is called on
        // it.
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i == list.size() - 1) {
                stringBuilder.append(list.get(i).value);
            } else {
                stringBuilder.append(list.get(i).value).append("、");
            }
        }

        // typeFlag 1 is sent as access type code 676 and every other value as 677; on success the
        // view's submitResult is called.
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance()
                        .getAPI()
                        .submitEPassResult(new BaseHttpParam<SubmitPassParam>(new SubmitPassParam(olpPermitId, typeFlag == 1 ? 676 : 677,
                                accessDirectionCode, stringBuilder.toString(), accessTemperature, olpTemperatureSectionId, accessRemark))),
                new ProgressSubscriber<Object>(new SubscriberOnNextListener<Object>() {
                    @Override
                    public void onNext(Object holiday) {
                        if (hasView()) {
                            getView().submitResult();
                        }
                    }

                }, context));
    }
}
