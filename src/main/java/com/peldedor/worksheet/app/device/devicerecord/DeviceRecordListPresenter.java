/*
 * Fetches a device's repair records one page at a time. loadData updates the page counter and
 * wraps a DeviceRepairRecordParam in BaseHttpParam. It then subscribes through RequestBusiness
 * with a ProgressSubscriber tied to the caller's context. A successful response reaches the view's
 * loadDataResult only while a view is attached.
 */
package com.peldedor.worksheet.app.device.devicerecord;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.peldedor.worksheet.app.equip.entity.ResponseTask;
import com.peldedor.worksheet.base.BasePresenter;
import com.peldedor.worksheet.common.base.BaseHttpParam;
import com.peldedor.worksheet.httpparam.DeviceRepairRecordParam;
import com.peldedor.worksheet.network.RequestBusiness;

public class DeviceRecordListPresenter extends BasePresenter<IDeviceRecordListView> {

    /**
     * Page number of the latest request; it starts at 1.
     */
    private int page = 1;

    public void loadData(Context context, final boolean isRefresh,String deviceId) {
        if (isRefresh) {
            page = 1;
        } else {
            // Incremented before the request: after a refresh (page 1), two load-more calls ask
            // for pages 2 and 3.
            page++;
        }

        DeviceRepairRecordParam param = new DeviceRepairRecordParam(deviceId, page);
        RequestBusiness.getInstance().toSubscribe(
                RequestBusiness.getInstance().getAPI().requestDeviceRepairRecordData(new BaseHttpParam<>(param)),
                new ProgressSubscriber<ResponseTask>(
                new SubscriberOnNextListener<ResponseTask>() {
                    @Override
                    public void onNext(ResponseTask t) {
                        // The response can arrive after the screen has gone, so the result is
                        // delivered only if a view is still attached.
                        if (hasView()) {
                            getView().loadDataResult(isRefresh, t);
                        }
                    }

                }, context));

    }
}
