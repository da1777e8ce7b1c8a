/*
 * Presenter for the public-area repair screen. requestCondition fetches the repair form's options
 * for the current project over the network. upDataPoint and upDataCheck write a patrol point or
 * quality check item back to local storage after an order number has been added to it. Those two
 * methods run the write on an IO thread and deliver the outcome to saveResult on the main thread.
 * Every result reaches the view only while hasView() holds.
 */
package com.peldedor.worksheet.app.addpublicarearepair;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.Logger;
import com.google.gson.Gson;
import com.peldedor.worksheet.app.order.common.model.CreateRepairEnt;
import com.peldedor.worksheet.app.patrol.common.tab.PatrolPointTabInfo;
import com.peldedor.worksheet.app.quality.common.tab.QualityCheckItemTab;
import com.peldedor.worksheet.base.BasePresenter;
import com.peldedor.worksheet.common.base.BaseHttpParam;
import com.peldedor.worksheet.httpparam.DeviceDownloadUrlParam;
import com.peldedor.worksheet.network.RequestBusiness;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AddPublicAreaPresenter extends BasePresenter<IAddPublicAreaView> {

    /**
     * 工区报修需要的条件
     */
    public void requestCondition(Context context) {
        // The project id from UserMgr is the only request field.
        RequestBusiness.getInstance().<CreateRepairEnt>toSubscribe(
                RequestBusiness.getInstance().getAPI().getPublicAreaRepairCondition(new BaseHttpParam<>(new DeviceDownloadUrlParam(UserMgr.getInstance().getProjectId()))),
                new ProgressSubscriber<CreateRepairEnt>(new SubscriberOnNextListener<CreateRepairEnt>() {
                    @Override
                    public void onNext(CreateRepairEnt createRepairEnt) {
                        // Logs the whole response as JSON before use.
                        Logger.w("请求下载地址--" +
                                new Gson().toJson(createRepairEnt));
                        // A null body is dropped, so requestConditionResult never receives null.
                        if (createRepairEnt == null) {
                            return;
                        }
                        // The view may be gone if the screen closed during the request.
                        if (hasView()) {
                            getView().requestConditionResult(createRepairEnt);
                        }
                    }
                }, context));
    }

    public void upDataPoint(Context context, final PatrolPointTabInfo info) {
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                // The update is keyed on the record's own id, and more than 0 changed rows counts
                // as success: 1 updated row gives true, 0 gives false.
                boolean upResult = info.update(info.id) > 0;
                emitter.onNext(upResult);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberOnNextListener<Boolean>() {
                    @Override
                    public void onNext(Boolean result) {
                        if (hasView()) {
                            getView().saveResult(result);
                        }
                    }
                }, context));
    }

    public void upDataCheck(Context context, final QualityCheckItemTab checkItemTab) {
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                // Same pattern as upDataPoint, keyed on the check item's id.
                boolean upResult = checkItemTab.update(checkItemTab.id) > 0;
                emitter.onNext(upResult);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberOnNextListener<Boolean>() {
                    @Override
                    public void onNext(Boolean result) {
                        if (hasView()) {
                            getView().saveResult(result);
                        }
                    }
                }, context));
    }

}
