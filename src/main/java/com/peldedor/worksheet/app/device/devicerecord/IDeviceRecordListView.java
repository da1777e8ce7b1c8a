/*
 * Callback through which the record-list presenter passes each fetched page and its refresh flag
 * to the screen.
 */
package com.peldedor.worksheet.app.device.devicerecord;

import com.cg.baseproject.base.BaseView;
import com.peldedor.worksheet.app.equip.entity.ResponseTask;

interface IDeviceRecordListView extends BaseView{
    void loadDataResult(boolean isFresh, ResponseTask t);
}
