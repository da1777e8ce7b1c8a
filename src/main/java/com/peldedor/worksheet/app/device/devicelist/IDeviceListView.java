/*
 * Callbacks the presenter uses to hand query results to the screen: loadResult carries a page of
 * rows with its refresh flag, and initConditionResult carries both filter option lists together.
 */
package com.peldedor.worksheet.app.device.devicelist;

import com.cg.baseproject.base.BaseView;
import com.peldedor.worksheet.common.tab.DeviceStatusTabInfo;
import com.peldedor.worksheet.common.tab.DeviceTabInfo;
import com.peldedor.worksheet.common.tab.DeviceTypeTabInfo;

import java.util.List;

public interface IDeviceListView extends BaseView {

    //查询档案列表返回结果
    void loadResult(boolean isRefresh, List<DeviceTabInfo> list);

    //查询状态及类型返回结果
    void initConditionResult(List<DeviceStatusTabInfo> statusList, List<DeviceTypeTabInfo> typeList);
}
