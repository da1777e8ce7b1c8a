/*
 * Presenter for the patrol result screen. It loads the task and the point through PatrolDataMgr,
 * and on submit it fills in the point record with the result and saves it. Each call wraps its
 * callback in a ProgressSubscriber bound to the given context. It forwards data to the view only
 * while one is attached.
 */
package com.peldedor.worksheet.app.patrol.patrolresult;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.ListUtils;
import com.peldedor.worksheet.app.patrol.common.PatrolDataMgr;
import com.peldedor.worksheet.app.patrol.common.constant.PatrolPointState;
import com.peldedor.worksheet.app.patrol.common.tab.PatrolPointTabInfo;
import com.peldedor.worksheet.app.patrol.common.tab.PatrolTaskTabInfo;
import com.peldedor.worksheet.base.BasePresenter;
import com.peldedor.worksheet.common.model.Picture;

import java.util.List;

/**
 * 综合巡逻
 */
public class PatrolResultPresenter extends BasePresenter<IPatrolResultView> {

    public PatrolResultPresenter() {
    }

    /**
     * The task rows go to loadTaskInfoResult, which reads planPhoto from the first row.
     */
    public void loadTaskInfo(Context context, int taskId) {
        PatrolDataMgr.getInstance().getList(PatrolTaskTabInfo.class, new ProgressSubscriber<>(new SubscriberOnNextListener<List<PatrolTaskTabInfo>>() {
            @Override
            public void onNext(List<PatrolTaskTabInfo> data) {
                if (hasView()) {
                    getView().loadTaskInfoResult(data);
                }
            }
        }, context), "patTaskId = ?", taskId + "");
    }

    /**
     * The point is filtered by both task and point id, with the ids sent as string arguments.
     */
    public void loadPointInfo(Context context, int taskID, int pointId) {
        PatrolDataMgr.getInstance().getList(PatrolPointTabInfo.class, new ProgressSubscriber<>(new SubscriberOnNextListener<List<PatrolPointTabInfo>>() {
            @Override
            public void onNext(List<PatrolPointTabInfo> data) {
                if (hasView()) {
                    getView().loadPointInfoResult(data);
                }
            }
        }, context), "patTaskId = ? and patPointId = ?", taskID + "", pointId + "");
    }

    /**
     * Changes the passed point in place before saving, so the activity's pointTabInfo keeps these
     * values whether or not the save succeeds. The status becomes DONE, isChange is set, and the
     * executor name and time come from UserMgr and the current clock. pointExecuteCode is left as
     * the screen set it.
     */
    public void submit(Context context, PatrolPointTabInfo pointTabInfo, String lat, String lng, String addr, String remark, List<Picture> datas) {
        pointTabInfo.isChange = true;
        pointTabInfo.pointStatusCode = PatrolPointState.DONE.getId();
        pointTabInfo.pointPositionLat = lat;
        pointTabInfo.pointPositionLng = lng;
        pointTabInfo.pointPositionAddress = addr;
        pointTabInfo.pointExecutorName = UserMgr.getInstance().getUserName();
        pointTabInfo.pointExecuteTime = DateUtils.getCurrentTimeMillis();
        pointTabInfo.pointRemark = remark;
        pointTabInfo.isLock = 3;

        // The attachment list is passed through ListUtils.resetList, then each picture's URL is
        // appended in grid order. For example, two pictures append two URLs, and an empty or
        // missing list appends none.
        pointTabInfo.pointAttachments = ListUtils.resetList(pointTabInfo.pointAttachments);
        if (ListUtils.isNotEmpty(datas)) {
            for (int i = 0; i < datas.size(); i++) {
                pointTabInfo.pointAttachments.add(datas.get(i).getUrl());
            }
        }

        // The Boolean from upDatePoint goes straight to submitResult, which decides between
        // closing the screen and showing a failure toast.
        PatrolDataMgr.getInstance().upDatePoint(pointTabInfo, new ProgressSubscriber<>(new SubscriberOnNextListener<Boolean>() {
            @Override
            public void onNext(Boolean data) {
                if (hasView()) {
                    getView().submitResult(data);
                }
            }
        }, context));
    }
}
