/*
 * Callbacks the point result presenter uses to deliver one patrol point's details and its check
 * items to the screen.
 */
package com.peldedor.worksheet.app.patrol.patrolpoint;

import com.cg.baseproject.base.BaseView;
import com.peldedor.worksheet.app.patrol.common.tab.PatrolCheckItemTabInfo;
import com.peldedor.worksheet.app.patrol.common.tab.PatrolPointTabInfo;

import java.util.List;

interface IPatrolPointResultView extends BaseView {
    /**
     * 巡逻点详细信息
     */
    void loadPointInfoResult(List<PatrolPointTabInfo> listData);

    /**
     * 检查项信息
     */
    void loadCheckDataResult(List<PatrolCheckItemTabInfo> listData);
}
