/*
 * Callbacks the presenter uses to return results to the repair list screen: the loaded rows, the
 * device lookup for a scan, a finished delete and a cleared cache.
 */
package com.peldedor.worksheet.app.devicerepair;

import com.cg.baseproject.base.BaseView;
import com.peldedor.worksheet.common.tab.DeviceRepairTabInfo;
import com.peldedor.worksheet.common.tab.DeviceTabInfo;

import java.util.List;

public interface IDeviceRepairView extends BaseView {
    void loadResult(List<DeviceRepairTabInfo> infos);

    void LoacalHasIdResult(List<DeviceTabInfo> list);

    void deleteResult();

    void clearRepairCacheResult(Boolean onNext);
}
