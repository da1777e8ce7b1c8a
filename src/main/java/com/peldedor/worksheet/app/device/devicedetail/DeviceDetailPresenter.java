/*
 * Loads a device's detail records through DeviceMgr and forwards them to the attached view.
 * loadData wraps the result handling in a ProgressSubscriber built with the given context and
 * queries DeviceTabInfo rows whose deviceId equals the argument.
 */
package com.peldedor.worksheet.app.device.devicedetail;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.peldedor.worksheet.base.BasePresenter;
import com.peldedor.worksheet.common.controler.DeviceMgr;
import com.peldedor.worksheet.common.tab.DeviceTabInfo;

import java.util.List;

public class DeviceDetailPresenter extends BasePresenter<IDeviceDetailView> {


    public void loadData(Context context, String deviceId) {
        DeviceMgr deviceMgr = DeviceMgr.getInstance();
        ProgressSubscriber subscriber = new ProgressSubscriber<>(new SubscriberOnNextListener<List<DeviceTabInfo>>() {
            @Override
            public void onNext(List<DeviceTabInfo> data) {
                // The view may have detached before the asynchronous result arrives, in which case
                // the result is dropped.
                if (hasView()) {
                    getView().loadResult(data);
                }
            }
        }, context);

        deviceMgr.getList(DeviceTabInfo.class, subscriber, "deviceId = ?", deviceId);
    }
}
