/*
 * Persists a manual meter reading entered on the record screen. saveRecord builds a water or
 * electric record from the meter info and the form values, copies the new reading and time back
 * into the meter info, then on an I/O thread updates the meter row and saves the record only if
 * that update touched a row. The Boolean outcome is delivered on the main thread to the attached
 * view through addRecordResult, and errors end in a failure toast.
 */
package com.peldedor.worksheet.app.meterreading.oprate;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.peldedor.worksheet.app.meterreading.MeterTypeEnum;
import com.peldedor.worksheet.app.meterreading.tabble.ElectricMeterInfoTab;
import com.peldedor.worksheet.app.meterreading.tabble.ElectricMeterRecordTab;
import com.peldedor.worksheet.app.meterreading.tabble.WaterMeterInfoTab;
import com.peldedor.worksheet.app.meterreading.tabble.WaterMeterRecordTab;
import com.peldedor.worksheet.base.BasePresenter;
import com.peldedor.worksheet.common.model.Picture;
import com.peldedor.worksheet.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ManualRecordPresenter extends BasePresenter<IManualRecordView> {
    /**
     * 保存记录
     *
     * @param meterType            表分类
     * @param waterInfo            水表数据
     * @param electricInfo         电表数据
     * @param meterCurrentDegree   当前表读数
     * @param meterCurrentUse      当前使用量
     * @param remark               备注
     * @param pageWorkFlowInfoList 照片
     */
    public void saveRecord(Context context, int meterType, WaterMeterInfoTab waterInfo, ElectricMeterInfoTab electricInfo,
                           String meterCurrentDegree, String meterCurrentUse, String remark, List<Picture> pageWorkFlowInfoList) {
        // 插入一条抄表记录
        if (meterType == MeterTypeEnum.Water.getCode()) {
            // Any type code other than the water code takes the else branch. isChange is set to 1
            // here and on the meter info below.
            final WaterMeterRecordTab waterRecordTab = new WaterMeterRecordTab();
            waterRecordTab.isChange = 1;
            waterRecordTab.uid = UserMgr.getInstance().getUserId();
            waterRecordTab.waterMeterId = waterInfo.waterMeterId;
            waterRecordTab.waterMeterNumber = waterInfo.waterMemterNumber;
            waterRecordTab.meterCurrentUse = meterCurrentUse;
            // The same timestamp becomes the meter's latest reading time, so record and meter
            // agree.
            waterRecordTab.meterCurrentDate = System.currentTimeMillis();
            waterRecordTab.waterMeterName = waterInfo.waterMeterName;
            waterRecordTab.waterMeterAddress = waterInfo.waterMeterAddress;
            waterRecordTab.waterMeterRatio = waterInfo.meterRatio;
            waterRecordTab.meterPreviousDate = waterInfo.meterLatestReadingTime;
            waterRecordTab.remark = remark;
            // Read before the meter info is overwritten below; afterwards it would equal the
            // current reading.
            waterRecordTab.meterPreviousDegree = waterInfo.meterLastDegree;
            waterRecordTab.busProjectId = UserMgr.getInstance().getProjectIdStr();
            waterRecordTab.meterCurrentDegree = meterCurrentDegree;
            waterRecordTab.waterMeterRecordUserName = UserMgr.getInstance().getUserName();
            waterRecordTab.attachmentList = new ArrayList<>();
            // Only the picture URLs are stored; an empty picture list gives an empty attachment
            // list.
            for (int i = 0; i < pageWorkFlowInfoList.size(); i++) {
                waterRecordTab.attachmentList.add(pageWorkFlowInfoList.get(i).getUrl());
            }

            // 更新水表信息
            waterInfo.meterLastDegree = meterCurrentDegree;
            // Changed in memory before the update so that update writes these values and the next
            // entry for this meter takes them as its previous reading and date.
            waterInfo.meterLatestReadingTime = waterRecordTab.meterCurrentDate;
            waterInfo.isChange = 1;

            Observable.create(new ObservableOnSubscribe<Boolean>() {
                @Override
                public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                    // update returns the number of rows changed; zero means the meter row was not
                    // written, the record is not saved and false is emitted. Otherwise the
                    // record's save result is emitted.
                    if (waterInfo.update(waterInfo.id) > 0)
                        emitter.onNext(waterRecordTab.save());
                    else
                        emitter.onNext(false);
                    // Exceptions thrown in this method reach onError instead of onNext.
                    emitter.onComplete();
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<Boolean>(new SubscriberOnNextListener<Boolean>() {

                        @Override
                        public void onNext(Boolean o) {
                            // hasView guards against the screen having gone away while the save
                            // ran on the background thread.
                            if (o != null) {
                                if (hasView())
                                    getView().addRecordResult(o);
                            } else {
                                ToastUtils.showShort("保存失败");
                            }
                        }

                        @Override
                        public void onError(int errorCode, Throwable e) {
                            // Errors only show a toast while a view is attached; the screen stays
                            // open.
                            if (hasView())
                                ToastUtils.showShort("保存失败");
                        }
                    }, context));
        } else {
            // Same steps as the water branch, using the electric meter's fields.
            final ElectricMeterRecordTab electricRecordTab = new ElectricMeterRecordTab();
            electricRecordTab.isChange = 1;
            electricRecordTab.electricMeterId = electricInfo.electricMeterId;
            electricRecordTab.electricMeterNumber = electricInfo.electricMemterNumber;
            electricRecordTab.meterCurrentUse = meterCurrentUse;
            electricRecordTab.meterCurrentDate = System.currentTimeMillis();
            electricRecordTab.electricMeterName = electricInfo.electricMeterName;
            electricRecordTab.electricMeterAddress = electricInfo.electricMeterAddress;
            electricRecordTab.electricMeterRatio = electricInfo.meterRatio;
            electricRecordTab.meterPreviousDate = electricInfo.meterLatestReadingTime;
            electricRecordTab.remark = remark;
            electricRecordTab.meterPreviousDegree = electricInfo.meterLastDegree;
            electricRecordTab.meterCurrentDegree = meterCurrentDegree;
            electricRecordTab.electricMeterRecordUserName = UserMgr.getInstance().getUserName();
            electricRecordTab.attachmentList = new ArrayList<>();
            for (int i = 0; i < pageWorkFlowInfoList.size(); i++) {
                electricRecordTab.attachmentList.add(pageWorkFlowInfoList.get(i).getUrl());
            }

            // 更新电表信息
            electricInfo.meterLastDegree = meterCurrentDegree;
            // The new reading and time go back into the meter info so the next entry uses them as
            // its previous values.
            electricInfo.meterLatestReadingTime = electricRecordTab.meterCurrentDate;
            electricInfo.isChange = 1;

            Observable.create(new ObservableOnSubscribe<Boolean>() {
                @Override
                public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                    // As for water, the record is saved only when the meter row update changed at
                    // least one row.
                    if (electricInfo.update(electricInfo.id) > 0)
                        emitter.onNext(electricRecordTab.save());
                    else
                        emitter.onNext(false);
                    emitter.onComplete();
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<Boolean>(new SubscriberOnNextListener<Boolean>() {

                        @Override
                        public void onNext(Boolean o) {
                            if (o != null) {
                                // A false result is also forwarded, and the screen shows its own
                                // failure toast for it.
                                if (hasView())
                                    getView().addRecordResult(o);
                            } else {
                                ToastUtils.showShort("保存失败");
                            }
                        }

                        @Override
                        public void onError(int errorCode, Throwable e) {
                            // Errors only show a toast while a view is attached; the screen stays
                            // open.
                            if (hasView())
                                ToastUtils.showShort("保存失败");
                        }
                    }, context));
        }
    }
}
