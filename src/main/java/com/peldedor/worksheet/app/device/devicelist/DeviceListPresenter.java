/*
 * Builds the queries for the device list and the filter options through DeviceMgr and passes the
 * results to the attached view. loadData keeps a page counter across calls: a refresh resets it to
 * 1 and any other call adds one, so load-more pages follow on from the last refresh. initCondition
 * starts two separate requests, one for statuses and one for top-level types (parentId = 0), and
 * whichever finishes last hands both lists to the view. Each callback checks hasView before
 * calling the view.
 */
package com.peldedor.worksheet.app.device.devicelist;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.CustomSubscriber;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.StringUtils;
import com.peldedor.worksheet.base.BasePresenter;
import com.peldedor.worksheet.common.controler.DeviceMgr;
import com.peldedor.worksheet.common.tab.DeviceStatusTabInfo;
import com.peldedor.worksheet.common.tab.DeviceTabInfo;
import com.peldedor.worksheet.common.tab.DeviceTypeTabInfo;

import java.util.List;

public class DeviceListPresenter extends BasePresenter<IDeviceListView> {

    /**
     * One-based page number shared by refresh and load-more calls.
     */
    private int pageIndex = 1;
    private List<DeviceStatusTabInfo> statusList;//设备状态列表
    private List<DeviceTypeTabInfo> typeList;//设备类型列表

    //加载设备档案列表(刷新时加载第一页)
    public void loadData(final boolean isRefresh, Context context, String keyWord, long status, String deviceTypeId) {
        // The keyword is wrapped for a contains match: "pump" becomes "%pump%", and an empty
        // keyword gives "%%".
        String key = "%" + keyWord + "%";
        if (isRefresh) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }

        String strWhere;
        String selectionArgs[];
        // The branch is chosen by whether status (0 means none) and type (empty means none) are
        // set. The array packs the where clause first, then the bind values in placeholder order.
        // For example, status 3 with type "A" gives key, key, key, "A", "3", with type before
        // status in both the clause and the values.
        if (status == 0 && StringUtils.isEmpty(deviceTypeId)) {//都为空
            strWhere = "(name like ? or code like ? or location like ?)";
            selectionArgs = new String[]{strWhere, key, key, key};
        } else if (status != 0 && StringUtils.isEmpty(deviceTypeId)) {//设备状态不为空
            strWhere = "(name like ? or code like ? or location like ?) and equipmentStatusId = ?";
            selectionArgs = new String[]{strWhere, key, key, key, status + ""};
        } else if (status == 0 && StringUtils.isNotEmpty(deviceTypeId)) {//设备类型不为空
            strWhere = "(name like ? or code like ? or location like ?) and equipmentTypeId = ?";
            selectionArgs = new String[]{strWhere, key, key, key, deviceTypeId};
        } else if (status != 0 && StringUtils.isNotEmpty(deviceTypeId)) {//都不为空
            strWhere = "(name like ? or code like ? or location like ?) and equipmentTypeId = ? and equipmentStatusId = ?";
            selectionArgs = new String[]{strWhere, key, key, key, deviceTypeId, status + ""};
        } else {
            selectionArgs = new String[]{null, key, key, key, null, null};
        }

        DeviceMgr.getInstance().getList(DeviceTabInfo.class, pageIndex, new ProgressSubscriber<>(new SubscriberOnNextListener<List<DeviceTabInfo>>() {
            @Override
            public void onNext(List<DeviceTabInfo> list) {
                // isRefresh is captured from the call, so each result is applied as a replace or
                // an append according to the request that produced it; results that arrive with no
                // view attached are dropped.
                if (hasView()) {
                    getView().loadResult(isRefresh, list);
                }
            }
        }, context), selectionArgs);
    }

    //查询设备类型，状态；不需要进度条显示
    public void initCondition() {
        //设备状态
        DeviceMgr.getInstance().getList(DeviceStatusTabInfo.class, new CustomSubscriber<List<DeviceStatusTabInfo>>(new SubscriberOnNextListener<List<DeviceStatusTabInfo>>() {
            @Override
            public void onNext(List<DeviceStatusTabInfo> statusList2) {
                // Each callback stores its own list and reports only when the other list is
                // already non-null, so the view gets a single call once both have arrived.
                statusList = statusList2;
                if (typeList != null && hasView()) {
                    getView().initConditionResult(statusList, typeList);
                }
            }
        }));

        //设备类型
        String selectionArgs[] = {"parentId = ?", "0"};
        DeviceMgr.getInstance().getList(DeviceTypeTabInfo.class, new CustomSubscriber<>(new SubscriberOnNextListener<List<DeviceTypeTabInfo>>() {
            @Override
            public void onNext(List<DeviceTypeTabInfo> list) {
                typeList = list;
                if (statusList != null && hasView()) {
                    getView().initConditionResult(statusList, typeList);
                }
            }
        }), selectionArgs);
    }
}
