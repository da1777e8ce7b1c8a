/*
 * Callback the part meter list screen implements so its presenter can hand back each loaded page
 * of meters.
 */
package com.peldedor.worksheet.app.meterreading.oprate.partlist;

import com.cg.baseproject.base.BaseView;
import com.peldedor.worksheet.app.meterreading.tabble.ElectricMeterInfoTab;

import java.util.List;

public interface IPartMeterListView extends BaseView {

    void loadElectricMeterListResult(boolean isRefresh, List<ElectricMeterInfoTab> list);
}
