/*
 * Callbacks through which the meter-read list presenter reports list pages, sync state, sync
 * progress and scanned-meter lookups back to the list screen.
 */
package com.peldedor.worksheet.app.meterreading.list;

import com.cg.baseproject.base.BaseView;
import com.peldedor.worksheet.app.meterreading.tabble.ElectricMeterInfoTab;
import com.peldedor.worksheet.app.meterreading.tabble.ElectricMeterRecordTab;
import com.peldedor.worksheet.app.meterreading.tabble.WaterMeterInfoTab;
import com.peldedor.worksheet.app.meterreading.tabble.WaterMeterRecordTab;

import java.util.List;

public interface IMeterReadListView extends BaseView {

    /**
     * isRefresh distinguishes a first-page reload from an appended page; the screen forwards it
     * unchanged to its list.
     */
    void loadWaterMeterListResult(boolean isRefresh, List<WaterMeterRecordTab> list);

    void loadElectricMeterListResult(boolean isRefresh, List<ElectricMeterRecordTab> list);

    void uploadMsg(boolean isSuccess, String msg);

    void uploadProgress(int progress);

    /**
     * As the screen implements it, 1 means local data is waiting to upload and 2 means newer data
     * is waiting to download; any other value means neither.
     */
    void isNeedUpdata(int update);

    void getWaterMeterResult(WaterMeterInfoTab waterMeter);

    void getElectricMeterResult(ElectricMeterInfoTab electricMeter);
}
