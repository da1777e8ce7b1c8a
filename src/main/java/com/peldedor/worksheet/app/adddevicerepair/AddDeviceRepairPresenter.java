/*
 * Handles the two data tasks of the repair form: finding the device record and saving the repair
 * record. loadData queries DeviceMgr for DeviceTabInfo rows that match a deviceId and hands the
 * list to the view's loadResult. submitData copies the device fields, the remark and the pictures
 * into a new DeviceRepairTabInfo. It then saves or updates that record on an io thread and reports
 * to submitResult on the main thread. Both callbacks check hasView first, so a result that arrives
 * after the view is gone is dropped.
 */
package com.peldedor.worksheet.app.adddevicerepair;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.CustomSubscriber;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.ListUtils;
import com.peldedor.worksheet.base.BasePresenter;
import com.peldedor.worksheet.common.controler.DeviceMgr;
import com.peldedor.worksheet.common.model.Picture;
import com.peldedor.worksheet.common.tab.DeviceRepairTabInfo;
import com.peldedor.worksheet.common.tab.DeviceTabInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class AddDeviceRepairPresenter extends BasePresenter<IAddDeviceRepairView> {
    public void loadData(String deviceId) {
        // The single ? in the selection string is bound to deviceId.
        DeviceMgr.getInstance().getList(DeviceTabInfo.class, new CustomSubscriber(new SubscriberOnNextListener<List<DeviceTabInfo>>() {
            @Override
            public void onNext(List<DeviceTabInfo> baseResult) {
                if (hasView()) {
                    getView().loadResult(baseResult);
                }
            }
        }), "deviceId = ?", deviceId);
    }

    public void submitData(Context context, DeviceTabInfo deviceTabInfo, final DeviceRepairTabInfo oldDeviceRepairInfo, String
            remarkStr, List<Picture> picList) {
        // A new object is always built. When editing, copying the old id makes the later update
        // target the same stored record.
        final DeviceRepairTabInfo repairTabInfo = new DeviceRepairTabInfo();
        if (oldDeviceRepairInfo != null) {
            repairTabInfo.id = oldDeviceRepairInfo.id;
        }
        repairTabInfo.location = deviceTabInfo.location;
        repairTabInfo.name = deviceTabInfo.name;
        repairTabInfo.deviceId = deviceTabInfo.deviceId;
        repairTabInfo.code = deviceTabInfo.code;
        repairTabInfo.remark = remarkStr;
        // With no pictures, both list fields keep their default values instead of becoming empty
        // lists.
        if (ListUtils.isNotEmpty(picList)) {
            repairTabInfo.picPathList = new ArrayList<>();
            repairTabInfo.picNameList = new ArrayList<>();
            // Paths and titles are added in the same loop, so the two lists stay the same length
            // and index-aligned. The activity relies on this when it reloads a record.
            for (int i = 0; i < picList.size(); i++) {
                repairTabInfo.picPathList.add(picList.get(i).getUrl());
                repairTabInfo.picNameList.add(picList.get(i).getTitle());
            }
        }

        // The write happens inside subscribe, so nothing is stored until the subscription below.
        // subscribeOn moves the write off the main thread, and observeOn brings the callback back
        // to it.
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                // The presence of the old record, not the value of id, decides between update and
                // insert.
                if (oldDeviceRepairInfo != null) {
                    repairTabInfo.update(repairTabInfo.id);
                } else {
                    repairTabInfo.save();
                }
                // If save or update throws, the error goes to the subscriber's error path instead,
                // so submitResult is not called.
                e.onNext(true);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(new SubscriberOnNextListener<Boolean>() {
                    @Override
                    public void onNext(Boolean b) {
                        if (hasView()) {
                            getView().submitResult();
                        }
                    }
                }, context));
    }
}
