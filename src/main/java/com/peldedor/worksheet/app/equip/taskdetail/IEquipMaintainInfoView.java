/*
 * Callbacks through which EquipMaintainInfoPresenter delivers query results to the screen: task
 * rows with parsed check items, and equipment rows.
 */
package com.peldedor.worksheet.app.equip.taskdetail;

import com.cg.baseproject.base.BaseView;
import com.peldedor.worksheet.app.equip.common.tab.EquipTab;
import com.peldedor.worksheet.app.equip.common.tab.EquipTaskTab;

import java.util.List;

interface IEquipMaintainInfoView extends BaseView {
    void loadTaskInfoResult(List<EquipTaskTab> taskTabs);

    void loadEquipInfoResult(List<EquipTab> equipTabs);
}
