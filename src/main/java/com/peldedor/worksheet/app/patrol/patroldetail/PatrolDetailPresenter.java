/*
 * Loads a patrol task, its points and a point's check items through PatrolDataMgr.getList, each
 * with a where clause and its arguments, and forwards the results to IPatrolDetailView. Each query
 * wraps its callback in a ProgressSubscriber tied to the given Context, and results reach the view
 * only while hasView() is true. The three loads are independent and keep no state in the
 * presenter.
 */
package com.peldedor.worksheet.app.patrol.patroldetail;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.ListUtils;
import com.peldedor.worksheet.app.patrol.common.PatrolDataMgr;
import com.peldedor.worksheet.app.patrol.common.constant.PatrolPointState;
import com.peldedor.worksheet.app.patrol.common.tab.PatrolCheckItemTabInfo;
import com.peldedor.worksheet.app.patrol.common.tab.PatrolPointTabInfo;
import com.peldedor.worksheet.app.patrol.common.tab.PatrolTaskTabInfo;
import com.peldedor.worksheet.base.BasePresenter;

import java.util.List;

class PatrolDetailPresenter extends BasePresenter<IPatrolDetailView> {


    /**
     * Matches tasks on patTaskId, with the long turned into a string argument. An empty result
     * shows the empty state; otherwise only the first match is shown.
     */
    public void loadPatrolDetail(Context mContext, long taskId) {
        PatrolDataMgr.getInstance().getList(PatrolTaskTabInfo.class, new ProgressSubscriber<>(new SubscriberOnNextListener<List<PatrolTaskTabInfo>>() {
            @Override
            public void onNext(List<PatrolTaskTabInfo> listData) {
                if (hasView()) {
                    if (ListUtils.isEmpty(listData)) {
                        getView().showEmpty("未查询到相关任务");
                    } else
                        getView().loadPatrolDetailResult(listData.get(0));
                }
            }
        }, mContext), "patTaskId = ?", taskId + "");


    }


    /**
     * Points come ordered by pointSort, descending. With isSort false, isLock stays as stored;
     * with isSort true, it is rewritten in memory before the list goes to the view.
     */
    public void loadPointInfo(Context mContext, boolean isSort, long taskId) {
        PatrolDataMgr.getInstance().getList(PatrolPointTabInfo.class, new ProgressSubscriber<>(new SubscriberOnNextListener<List<PatrolPointTabInfo>>() {
            @Override
            public void onNext(List<PatrolPointTabInfo> listData) {
                if (hasView()) {
                    if (isSort && ListUtils.isNotEmpty(listData)) {
                        boolean ifInsertLock = true;
                        // One pass assigns locks. Before the first to-do point, done points get 3
                        // and others get 0; that point gets 1, and every later point gets 2
                        // whatever its status. For example, statuses done, to-do, done, to-do give
                        // 3, 1, 2, 2.
                        for (int i = 0; i < listData.size(); i++) {
                            //第一个状态为未执行的应该是可执行的 也就是Lock为1  后续的都是等待执行  也就是锁定状态的 为2
                            if (!ifInsertLock)
                                listData.get(i).isLock = 2;
                            else if (listData.get(i).pointStatusCode == PatrolPointState.TODO.getId()) {
                                listData.get(i).isLock = 1;
                                //插入了Lock为1的  则需要将后续的 全部设置成为 2
                                ifInsertLock = false;
                            } else if (listData.get(i).pointStatusCode == PatrolPointState.DONE.getId()) {
                                listData.get(i).isLock = 3;

                            } else {
                                //既不是未执行也不是已执行的点 Lock为0
                                listData.get(i).isLock = 0;
                            }

                        }
                    }

                    getView().loadPointResult(listData);
                }
            }
        }, mContext), "patTaskId = ? order by pointSort desc", taskId + "");


    }


    /**
     * Filters by task and point. pointId is passed as given and handed back with the list, so the
     * view knows which point the items belong to.
     */
    public void loadCheckItemData(Context mContext, long taskId, String pointId) {
        PatrolDataMgr.getInstance().getList(PatrolCheckItemTabInfo.class, new ProgressSubscriber<>(new SubscriberOnNextListener<List<PatrolCheckItemTabInfo>>() {
            @Override
            public void onNext(List<PatrolCheckItemTabInfo> listData) {
                if (hasView()) {
                    getView().loadCheckItemDataResult(pointId, listData);
                }
            }
        }, mContext), "patTaskId = ? and patPointId = ?", taskId + "", pointId);


    }



}
