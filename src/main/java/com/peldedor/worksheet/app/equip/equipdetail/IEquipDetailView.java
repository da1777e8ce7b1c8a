/*
 * Callbacks from EquipDetailPresenter to its screen: one delivers the task list with total and
 * finished counts, the other the matching equipment rows.
 */
package com.peldedor.worksheet.app.equip.equipdetail;

import com.cg.baseproject.base.BaseView;
import com.peldedor.worksheet.app.equip.common.tab.EquipTab;
import com.peldedor.worksheet.app.equip.common.tab.EquipTaskTab;

import java.util.List;

/**
 * Package-private, so only classes in this package can implement or call it.
 */
interface IEquipDetailView extends BaseView {

    /**
     * 得到任务列表的结果
     *
     * @param allCount
     * @param finishCount
     * @param taskTabList
     */
    void loadTaskInfoResult(int allCount, int finishCount, List<EquipTaskTab> taskTabList);

    /**
     * 得到设备信息的结果
     *
     * @param equipTabs
     */
    void loadEquipInfoResult(List<EquipTab> equipTabs);
}
