/*
 * Callbacks the patrol list presenter calls on its screen: one delivers a page of tasks with its
 * refresh flag, the other the per-tab counts.
 */
package com.peldedor.worksheet.app.patrol.patrollist;

import com.cg.baseproject.base.BaseView;
import com.peldedor.worksheet.app.patrol.common.tab.PatrolTaskTabInfo;

import java.util.List;

interface IPatrolView extends BaseView {

    /**
     * 请求数据结果
     */
    void requestDataResult(boolean isRefresh, List<PatrolTaskTabInfo> listData);

    /**
     * 初始化各个Tab数量
     */
    void loadCountResult(int[] res);




}
