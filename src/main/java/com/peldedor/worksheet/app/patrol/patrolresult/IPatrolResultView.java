/*
 * Callbacks the patrol result screen gets from its presenter: the task rows, the point rows, and
 * whether saving a submitted point succeeded.
 */
package com.peldedor.worksheet.app.patrol.patrolresult;

import com.cg.baseproject.base.BaseView;
import com.peldedor.worksheet.app.patrol.common.tab.PatrolPointTabInfo;
import com.peldedor.worksheet.app.patrol.common.tab.PatrolTaskTabInfo;

import java.util.List;

interface IPatrolResultView extends BaseView {

    void loadTaskInfoResult(List<PatrolTaskTabInfo> data);

    void loadPointInfoResult(List<PatrolPointTabInfo> data);

    void submitResult(Boolean data);
}
