/*
 * Callbacks the presenter uses to hand one loaded page of water or electric meters to the screen.
 * isRefresh repeats the flag the load was started with, and is true for a first page.
 */
package com.peldedor.worksheet.app.meterreading.oprate.list;

import com.cg.baseproject.base.BaseView;
import com.peldedor.worksheet.app.meterreading.tabble.ElectricMeterInfoTab;
import com.peldedor.worksheet.app.meterreading.tabble.WaterMeterInfoTab;

import java.util.List;

public interface IMeterListView extends BaseView{

    void loadWaterMeterListResult(boolean isRefresh, List<WaterMeterInfoTab> list);

    void loadElectricMeterListResult(boolean isRefresh, List<ElectricMeterInfoTab> list);
}
