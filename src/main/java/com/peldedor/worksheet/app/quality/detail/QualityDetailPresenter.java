/*
 * Presenter for a quality detail screen that asks the QualityDataMgr singleton for data and hands
 * each result to the attached view. loadDetailInfo queries task rows by id, and loadCheckInfo
 * fetches check item groups for a task. Both deliver through a ProgressSubscriber bound to the
 * given Context, and a result is dropped if no view is attached by the time it arrives.
 */
package com.peldedor.worksheet.app.quality.detail;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.peldedor.worksheet.app.quality.common.QualityDataMgr;
import com.peldedor.worksheet.app.quality.common.tab.QualityCheckItemGroupTab;
import com.peldedor.worksheet.app.quality.common.tab.QualityTaskTab;
import com.peldedor.worksheet.base.BasePresenter;

import java.util.List;

class QualityDetailPresenter extends BasePresenter<IQualityDetailView> {

	public void loadDetailInfo(Context context, long planId) {

		QualityDataMgr mgr = QualityDataMgr.getInstance();
		ProgressSubscriber<List<QualityTaskTab>> subscriber = new ProgressSubscriber<List<QualityTaskTab>>(new SubscriberOnNextListener<List<QualityTaskTab>>() {
			@Override
			public void onNext(List<QualityTaskTab> data) {
				// The view may detach while the query runs, so the result is only delivered if a
				// view is still present.
				if (hasView()) {
					getView().loadDetailInfoResult(data);
				}
			}
		}, context);
		// The planId argument is matched against the qcTaskId column and passed as a string
		// selection argument.
		mgr.getList(QualityTaskTab.class, subscriber, new String[]{"qcTaskId = ?", planId + ""});
	}

	public void loadCheckInfo(Context context, long taskId) {
		QualityDataMgr mgr = QualityDataMgr.getInstance();
		ProgressSubscriber<List<QualityCheckItemGroupTab>> subscriber = new ProgressSubscriber<List<QualityCheckItemGroupTab>>(new SubscriberOnNextListener<List<QualityCheckItemGroupTab>>() {
			@Override
			public void onNext(List<QualityCheckItemGroupTab> data) {
				if (hasView()) {
					getView().loadCheckData(data);
				}
			}
		}, context);
		mgr.getCheckData(taskId, subscriber);
	}
}
