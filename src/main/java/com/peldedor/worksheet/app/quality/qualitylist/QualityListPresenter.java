/*
 * Loads paged task lists and tab counts from the QualityDataMgr singleton and passes the results
 * to the view. loadData builds a where clause and its arguments for the chosen tab state and
 * tracks the page across calls. loadCount fetches the four tab counts. Each result is dropped if
 * the view has detached.
 */
package com.peldedor.worksheet.app.quality.qualitylist;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.DateUtils;
import com.peldedor.worksheet.app.quality.common.QualityDataMgr;
import com.peldedor.worksheet.app.quality.common.constant.QualityTaskState;
import com.peldedor.worksheet.app.quality.common.tab.QualityTaskTab;
import com.peldedor.worksheet.base.BasePresenter;

import java.util.List;

class QualityListPresenter extends BasePresenter<IQualityView> {

	/**
	 * One index is shared across all tabs. A refresh resets it to 1 and each load-more adds one,
	 * so switching tabs must load with isRefresh true.
	 */
	private int pageIndex = 1;

	public void loadData(boolean isRefresh, Context context, QualityTaskState taskState) {
		if (isRefresh) {
			pageIndex = 1;
		} else {
			pageIndex++;
		}
		String[] reqStrings;
		if (taskState == QualityTaskState.DONE) {
			reqStrings = new String[]{"taskStatusCode = ? ORDER BY taskFinishTime DESC", QualityTaskState.DONE.getId() + ""};
		} else if (taskState == QualityTaskState.NOT_START) {
			reqStrings = new String[]{"taskStatusCode = ? and taskBeginTime > ? ORDER BY taskBeginTime ASC", QualityTaskState.NOT_START.getId() + "", DateUtils.getCurrentTimeMillis() + ""};
		} else if (taskState == QualityTaskState.TODO) {
			reqStrings = new String[]{"taskStatusCode = ? and taskBeginTime < ? and qcPlanExecutorFlag = ? ORDER BY taskBeginTime DESC", QualityTaskState.TODO.getId() + "", DateUtils.getCurrentTimeMillis() + "", "1"};
		} else if (taskState == QualityTaskState.DOING) {
			reqStrings = new String[]{"taskStatusCode != ? and taskBeginTime < ? ORDER BY taskBeginTime DESC", QualityTaskState.DONE.getId() + "", DateUtils.getCurrentTimeMillis() + ""};
		} else {
			// Any other state, including null, falls back to the to-do query without the executor
			// flag.
			reqStrings = new String[]{"taskStatusCode = ? and taskBeginTime < ? ORDER BY taskBeginTime DESC", QualityTaskState.TODO.getId() + "", DateUtils.getCurrentTimeMillis() + ""};
		}
		QualityDataMgr mgr = QualityDataMgr.getInstance();
		ProgressSubscriber<List<QualityTaskTab>> subscriber = new ProgressSubscriber<>(new SubscriberOnNextListener<List<QualityTaskTab>>() {
			@Override
			public void onNext(List<QualityTaskTab> qualityInfos) {
				if (hasView()) {
					// isRefresh is captured so the view can tell whether to replace the list or
					// append the page.
					getView().requestDataResult(isRefresh, qualityInfos);
				}
			}
		}, context);
		mgr.getList(QualityTaskTab.class, pageIndex, subscriber, reqStrings);
	}

	public void loadCount(Context context) {
		QualityDataMgr mgr = QualityDataMgr.getInstance();
		ProgressSubscriber<int[]> subscriber = new ProgressSubscriber<>(new SubscriberOnNextListener<int[]>() {
			@Override
			public void onNext(int[] arr) {
				if (hasView()) {
					getView().loadCountResult(arr);
				}
			}
		}, context);
		// The count query takes no tab state, so one call yields the counts for all four tabs.
		mgr.getTabCount(subscriber);
	}
}
