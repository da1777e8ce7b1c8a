/*
 * Callbacks through which PatrolDetailPresenter hands task, point list and check item results to
 * the screen.
 */
package com.peldedor.worksheet.app.patrol.patroldetail;

import com.cg.baseproject.base.BaseView;
import com.peldedor.worksheet.app.patrol.common.tab.PatrolCheckItemTabInfo;
import com.peldedor.worksheet.app.patrol.common.tab.PatrolPointTabInfo;
import com.peldedor.worksheet.app.patrol.common.tab.PatrolTaskTabInfo;

import java.util.List;

interface IPatrolDetailView extends BaseView {


    void loadPatrolDetailResult(PatrolTaskTabInfo patrolDetailData);

    void loadPointResult(List<PatrolPointTabInfo> listData);

    /**
     * id echoes the point id the query was made for, so results can be matched to their point.
     */
    void loadCheckItemDataResult(String id, List<PatrolCheckItemTabInfo> patrolCheckItemTabInfos);


}
