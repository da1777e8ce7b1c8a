/*
 * Holds the two result options used by the activity's picker and performs the save. saveRecord
 * copies the result, time, user, check items, location, remarks and photo URLs onto the given
 * EquipTaskTab and marks it changed and performed. It then writes the task with update on an IO
 * thread and delivers a ThreadResulltBean to the view on the main thread, but only while a view is
 * attached. A failed write and a thrown exception both reach the view as an unsuccessful result
 * with a message.
 */
package com.peldedor.worksheet.app.equip.adddevicerecord;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.model.ThreadResulltBean;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.ListUtils;
import com.peldedor.worksheet.app.equip.common.tab.EquipTaskTab;
import com.peldedor.worksheet.app.equip.entity.DeviceStatusEnum;
import com.peldedor.worksheet.app.order.common.model.PickerBean;
import com.peldedor.worksheet.base.BasePresenter;
import com.peldedor.worksheet.common.model.Picture;
import com.peldedor.worksheet.utils.JsonHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class EquipAddRecordPresenter extends BasePresenter<IEquipAddRecordView> {

    /**
     * Order matters: the activity maps picker index to these ids and presets resultCode to 0 or 1
     * against them.
     */
    public List<PickerBean> resultList = new ArrayList<>();

    public EquipAddRecordPresenter() {
        resultList.add(new PickerBean(0, "检查正常"));
        resultList.add(new PickerBean(1, "异常"));
    }

    /**
     * 保存维护记录
     *
     * @param context
     * @param taskData
     * @param checkTime
     * @param pics
     * @param lat
     * @param lng
     * @param locationStr
     */
    public void saveRecord(final Context context,
                           final EquipTaskTab taskData,
                           final int resultCode,
                           final long checkTime,
                           final List<Picture> pics,
                           final String lat,
                           final String lng,
                           final String locationStr,
                           final String remark,
                           final String chaoRemarkETText) {
        Observable.create(new ObservableOnSubscribe<ThreadResulltBean>() {
            @Override
            public void subscribe(ObservableEmitter<ThreadResulltBean> e) throws Exception {
                // The passed object is modified in place, so the caller's task instance carries
                // these values even if the write below fails.
                taskData.isChange = 1;
                // 更新完成时间
                taskData.taskPerformState = 1;
                taskData.taskPerformTime = checkTime;
                taskData.executeUserName = UserMgr.getInstance().getUserName();
                // The check items are stored as a JSON string alongside the list.
                taskData.checkItemStr = JsonHelper.toJson(taskData.checkItem);
                taskData.executeResult = resultCode;
                // Only a code equal to NORMAL's status maps to NORMAL; any other value maps to
                // ERROR.
                if (resultCode == DeviceStatusEnum.NORMAL.getStatus()) {
                    taskData.executeEquipmentRunStatus = DeviceStatusEnum.NORMAL.getStatus();
                } else {
                    taskData.executeEquipmentRunStatus = DeviceStatusEnum.ERROR.getStatus();
                }
                taskData.executePositionLat = lat;
                taskData.executePositionLng = lng;
                taskData.executePositionAddress = locationStr;
                taskData.executeTimeoutRemark = chaoRemarkETText;
                taskData.executeRemark = remark;
                // 附件：
                if (ListUtils.isNotEmpty(pics)) {
                    if (taskData.executeAttachments == null) {
                        taskData.executeAttachments = new ArrayList<>();
                    }
                    for (int i = 0; i < pics.size(); i++) {
                        if (!taskData.executeAttachments.contains(pics.get(i).getUrl())) {
                            taskData.executeAttachments.add(pics.get(i).getUrl());
                        }
                    }
                }
                ThreadResulltBean result = new ThreadResulltBean();
                // update returns a count, and anything above zero counts as saved. msg is set on
                // success too, but the activity shows it only on failure.
                result.isSuccess = taskData.update(taskData.id) > 0 ? true : false;
                result.msg = "保存失败，本地存储失败~";
                e.onNext(result);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(new SubscriberOnNextListener<ThreadResulltBean>() {
                    @Override
                    public void onNext(ThreadResulltBean result) {
                        // Skips delivery if the view has detached while the save ran.
                        if (hasView()) {
                            getView().saveResult(result);
                        }
                    }

                    @Override
                    public void onError(int code, Throwable e) {
                        // Lets ProgressSubscriber run its own error handling first, then reports
                        // the failure to the view with the exception message.
                        super.onError(code, e);
                        if (hasView()) {
                            getView().saveResult(new ThreadResulltBean(false, "保存失败，失败原因：" + e.getMessage()));
                        }

                    }

                }, context));
    }
}
