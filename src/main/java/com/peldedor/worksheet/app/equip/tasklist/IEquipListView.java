/*
 * Callbacks the presenter uses to deliver a list page, the four tab counts and a scanned
 * equipment's task count.
 */
package com.peldedor.worksheet.app.equip.tasklist;

import com.cg.baseproject.base.BaseView;

import java.util.List;

public interface IEquipListView extends BaseView {
    void loadDataResult(boolean isRefresh,List<EquipTaskListInfo> list);
    void loadCountResult(Integer[] count);
    void loadTaskInfoCount(int count, int equipmentId);
}
