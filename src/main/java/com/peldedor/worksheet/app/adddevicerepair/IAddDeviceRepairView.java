/*
 * Callbacks the presenter uses to deliver the device lookup result and to report that a repair
 * record was saved.
 */
package com.peldedor.worksheet.app.adddevicerepair;

import com.cg.baseproject.base.BaseView;
import com.peldedor.worksheet.common.tab.DeviceTabInfo;

import java.util.List;

public interface IAddDeviceRepairView extends BaseView {
    void loadResult(List<DeviceTabInfo> tabInfoList);

    void submitResult();
}
