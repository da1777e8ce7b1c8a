/*
 * Loads patrol task pages and tab counts from PatrolDataMgr and hands them to the attached
 * IPatrolView. pageIndex is the only state and is shared across calls. A refresh resets it and
 * load-more advances it, so requests must follow the list's scroll order. Each result is dropped
 * when no view is attached.
 */
package com.peldedor.worksheet.app.patrol.patrollist;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.DateUtils;
import com.peldedor.worksheet.app.patrol.common.PatrolDataMgr;
import com.peldedor.worksheet.app.patrol.common.tab.PatrolTaskTabInfo;
import com.peldedor.worksheet.base.BasePresenter;

import java.util.List;

class PatrolListPresenter extends BasePresenter<IPatrolView>
{
    /**
     * Page number starting at 1. For example, a refresh requests page 1, and two load-mores after
     * it request pages 2 and 3.
     */
    private int pageIndex = 1;

    public void requestData(final boolean isRefresh, final Context context, PatrolTaskState state)
    {
        if (isRefresh)
        {
            pageIndex = 1;
        } else
        {
            pageIndex++;
        }
        // args[0] is a where clause with ? placeholders, and the remaining entries fill them in
        // order. The current time is read at the moment of the call.
        String[] args;
        if (state == PatrolTaskState.DONE)
        {
            // Completed tasks, newest finish first.
            args = new String[]{"taskStatusCode = ? ORDER BY taskFinishTime DESC", PatrolTaskState.DONE.getId() + ""};
        } else if (state == PatrolTaskState.NOT_START)
        {
            // Not-started tasks whose begin time is still in the future, soonest first.
            args = new String[]{"taskStatusCode = ? and taskBeginTime > ? ORDER BY taskBeginTime ASC", PatrolTaskState.NOT_START.getId() + "", DateUtils.getCurrentTimeMillis()+""};
        } else
        {
            args = new String[]{"taskStatusCode = ? and taskBeginTime < ? ORDER BY taskBeginTime DESC", PatrolTaskState.TODO.getId() + "", DateUtils.getCurrentTimeMillis()+""};
        }
        PatrolDataMgr.getInstance().getList(PatrolTaskTabInfo.class, pageIndex, new ProgressSubscriber<>(new SubscriberOnNextListener<List<PatrolTaskTabInfo>>()
        {
            @Override
            public void onNext(List<PatrolTaskTabInfo> listData)
            {
                // Skips the callback if the view detached before the query returned.
                if (hasView())
                {
                    getView().requestDataResult(isRefresh, listData);
                }
            }
        }, context), args);


    }

    /**
     * 初始化各个Tab数量
     */
    public void loadCount(Context context)
    {
        // The counts arrive as an int array, which loadCountResult reads by tab index.
        PatrolDataMgr.getInstance().getCount(new ProgressSubscriber<>(new SubscriberOnNextListener<int[]>()
        {
            @Override
            public void onNext(int[] res)
            {
                if (hasView())
                {
                    getView().loadCountResult(res);
                }
            }
        }, context));
    }


}
