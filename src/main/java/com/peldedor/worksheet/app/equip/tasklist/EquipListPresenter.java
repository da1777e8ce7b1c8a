/*
 * Builds the local query for one task tab and pages through its results, then hands the results,
 * the tab counts or one equipment's task count to the attached view. The page number is shared
 * across calls: a refresh resets it to 1 and each load-more adds one, so a switch to another tab
 * must start with a refresh. Every request goes through EquipMgr with a ProgressSubscriber, and a
 * result is dropped when no view is attached.
 */
package com.peldedor.worksheet.app.equip.tasklist;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.DateUtils;
import com.peldedor.worksheet.app.equip.common.EquipMgr;
import com.peldedor.worksheet.app.equip.common.data.DeviceTaskTaskState;
import com.peldedor.worksheet.app.equip.common.tab.EquipTaskTab;
import com.peldedor.worksheet.base.BasePresenter;

import java.util.List;

public class EquipListPresenter extends BasePresenter<IEquipListView> {
    /**
     * Current page, counted from 1; only loadData changes it.
     */
    private int pageIndex = 1;

    public void loadData(Context context, final boolean isRefresh, DeviceTaskTaskState taskTaskState) {
        if (isRefresh) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }
        // args[0] is a where clause with an ORDER BY appended, and the remaining entries are its
        // placeholder values in order.
        String[] args;
        Long now = DateUtils.getCurrentTimeMillis();
        if (taskTaskState == DeviceTaskTaskState.TODO) {
            args = new String[]{
                    "taskPerformState = ?  and taskBeginDate <= ? and taskEndDate >= ? ORDER BY taskBeginTime ASC",
                    "0",
                    DateUtils.getTimeDay(now),
                    DateUtils.getTimeDay(now)
            };
        } else if (taskTaskState == DeviceTaskTaskState.OUT_TIME) {
            // OUT_TIME: pending tasks whose end time has already passed, latest end first; now is
            // passed as a millisecond string.
            args = new String[]{
                    "taskPerformState = ? and taskEndTime < ? ORDER BY taskEndTime DESC",
                    "0",
                    now + ""
            };
        } else if (taskTaskState == DeviceTaskTaskState.DONE) {
            // DONE: all finished tasks, most recently performed first, with no time bound.
            args = new String[]{
                    "taskPerformState = ? ORDER BY taskPerformTime DESC",
                    "1"};
        } else {
            // Any other state, which includes NOT_START: pending tasks whose begin time is still
            // ahead, earliest first.
            args = new String[]{
                    "taskPerformState = ? and taskBeginTime > ? ORDER BY taskBeginTime ASC",
                    "0",
                    now + "",
            };
        }

        SubscriberOnNextListener listener = new SubscriberOnNextListener<List<EquipTaskListInfo>>() {
            @Override
            public void onNext(List<EquipTaskListInfo> list) {
                // The view may be detached by the time the result arrives, and the result is
                // discarded in that case.
                if (hasView()) {
                    getView().loadDataResult(isRefresh, list);
                }
            }
        };
        EquipMgr.getInstance().getTaskList(pageIndex, new ProgressSubscriber<List<EquipTaskListInfo>>(listener, context), args);
    }

    public void loadCount(Context context) {
        // The activity reads this array as counts for its four tabs, in tab order.
        SubscriberOnNextListener listener = new SubscriberOnNextListener<Integer[]>() {
            @Override
            public void onNext(Integer[] o) {
                if (hasView()) {
                    getView().loadCountResult(o);

                }
            }
        };
        EquipMgr.getInstance().getDeviceTaskCount(new ProgressSubscriber<Integer[]>(listener, context));
    }

    public void loadTaskInfoCout(Context context,final int equipmentId){
        SubscriberOnNextListener listener = new SubscriberOnNextListener<Integer>() {
            @Override
            public void onNext(Integer o) {
                if (hasView()) {
                    getView().loadTaskInfoCount(o,equipmentId);
                }
            }
        };
        // Counts the EquipTaskTab rows for the scanned equipment; the id goes back to the view so
        // it can open that equipment's list.
        EquipMgr.getInstance().getCount(EquipTaskTab.class,new ProgressSubscriber<Integer>(listener, context), new String[]{"equipmentId = ?", equipmentId + ""});
    }
}
