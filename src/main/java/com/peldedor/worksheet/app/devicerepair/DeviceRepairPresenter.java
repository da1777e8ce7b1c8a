/*
 * Runs the data work for the repair list screen through DeviceMgr and hands each result back to
 * IDeviceRepairView. Every callback checks hasView first, so a result that arrives after the view
 * is gone is dropped. loadData and LoacalHasId use a ProgressSubscriber built with the caller's
 * Context, while clearRepairCache uses a CustomSubscriber that takes none.
 */
package com.peldedor.worksheet.app.devicerepair;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.CustomSubscriber;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.peldedor.worksheet.base.BasePresenter;
import com.peldedor.worksheet.common.controler.DeviceMgr;
import com.peldedor.worksheet.common.tab.DeviceRepairTabInfo;
import com.peldedor.worksheet.common.tab.DeviceTabInfo;

import java.util.List;

public class DeviceRepairPresenter extends BasePresenter<IDeviceRepairView> {

    public void loadData(Context context) {
        DeviceMgr.getInstance().getList(DeviceRepairTabInfo.class, new ProgressSubscriber(new SubscriberOnNextListener<List<DeviceRepairTabInfo>>() {
            @Override
            public void onNext(List<DeviceRepairTabInfo> infos) {
                if (hasView()) {
                    getView().loadResult(infos);
                }
            }
        }, context));
    }

    public void deleteInfo(DeviceRepairTabInfo infos){
        // The delete runs at once on the calling thread, and only then is deleteResult called.
        infos.delete();
        if (hasView()){
            getView().deleteResult();
        }
    }
    public void LoacalHasId(Context context, String id) {
        // Looks up the DeviceTabInfo rows whose deviceId equals id, which is bound to the ?
        // placeholder; the view copes with a null or empty list.
        DeviceMgr.getInstance().getList(DeviceTabInfo.class, new ProgressSubscriber(new SubscriberOnNextListener<List<DeviceTabInfo>>() {
            @Override
            public void onNext(List<DeviceTabInfo> deviceTabInfos) {
                if (hasView()) {
                    getView().LoacalHasIdResult(deviceTabInfos);
                }
            }
        }, context), "deviceId = ?", id);
    }

    public void clearRepairCache() {
          // The Boolean result is passed to the view unchanged.
          DeviceMgr.getInstance().deleteRepairInfo(new CustomSubscriber<>(new SubscriberOnNextListener<Boolean>() {
                              @Override
                              public void onNext(Boolean aBoolean) {
                                  if (hasView()) {
                                      getView().clearRepairCacheResult(aBoolean);
                                  }
                              }
                          }));
    }
}
