/*
 * View callback that receives the outcome of saving a maintenance record.
 */
package com.peldedor.worksheet.app.equip.adddevicerecord;

import com.cg.baseproject.base.BaseView;
import com.cg.baseproject.model.ThreadResulltBean;

// 添加设备记录界面：
public interface IEquipAddRecordView extends BaseView {

    void saveResult(ThreadResulltBean result);

}
