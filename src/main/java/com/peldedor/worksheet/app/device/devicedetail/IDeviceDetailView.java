/*
 * Contract through which the detail presenter delivers the loaded device records to its screen.
 */
package com.peldedor.worksheet.app.device.devicedetail;

import com.cg.baseproject.base.BaseView;
import com.peldedor.worksheet.common.tab.DeviceTabInfo;

import java.util.List;

public interface IDeviceDetailView extends BaseView {

    void loadResult(List<DeviceTabInfo> result);
}
