/*
 * Binds each QualityTaskTab to a layout_quality_item row, filling in the name, plan, number,
 * publish time and time range, and toggling badges by task state. Rows are only built from the
 * passed data, with no state kept in the adapter.
 */
package com.peldedor.worksheet.app.quality.qualitylist;

import android.content.Context;
import android.view.View;

import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.view.CountView;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.patrol.common.PatrolUtils;
import com.peldedor.worksheet.app.quality.common.constant.QualityTaskState;
import com.peldedor.worksheet.app.quality.common.tab.QualityTaskTab;

public class QualityListAdapter extends BaseRVAdapter<QualityTaskTab> {

	public QualityListAdapter(Context context) {
		// The adapter starts with a null list, and its data is supplied later through the refresh
		// list.
		super(context, null);
	}

	@Override
	protected void bindData(BaseViewHolder holder, QualityTaskTab data, int position) {
		holder.setText(R.id.tv_name, data.standardName);
		CountView countView_chao = (CountView) holder.getView(R.id.countView_chao);
		// A zero end time is excluded, so only to-do tasks with a real end time already past show
		// the counter. The counter shows "+" followed by the overdue days from
		// DateUtils.getTimeOutDay.
		if ((data.taskStatusCode == QualityTaskState.TODO.getId() && data.taskEndTime != 0 && data.taskEndTime < DateUtils.getCurrentTimeMillis())) {
			countView_chao.setVisibility(View.VISIBLE);
			countView_chao.setCountText("+" + DateUtils.getTimeOutDay(data.taskEndTime));
		} else {
			countView_chao.setVisibility(View.GONE);
		}
		// The state marker appears for tasks that are not yet done but already have a positive
		// current score.
		holder.getView(R.id.tv_item_state).setVisibility((data.taskStatusCode != QualityTaskState.DONE.getId() && data.taskCurrentScore > 0) ? View.VISIBLE : View.GONE);
		holder.setText(R.id.tv_plan_name, data.planName);
		holder.setText(R.id.tv_number, data.taskNo);
		holder.setText(R.id.tv_release_time, DateUtils.getDetailTime(data.planPublishTime));
		holder.setText(R.id.tv_time, PatrolUtils.transTime(data.taskBeginTime, data.taskEndTime));
		// The finish section is shown only for done tasks, but its time text is set on every row.
		holder.getView(R.id.ll_finish).setVisibility(data.taskStatusCode == QualityTaskState.DONE.getId() ? View.VISIBLE : View.GONE);
		holder.setText(R.id.tv_finish_time, DateUtils.getDetailTime(data.taskFinishTime));

		// Each flag shows its icon only when it equals 1; any other value hides the icon.
		holder.getView(R.id.iv_xietong).setVisibility(data.coordinationExecutorFlag == 1 ? View.VISIBLE : View.GONE);
		holder.getView(R.id.iv_cs).setVisibility(data.giveExecutorFlag == 1 ? View.VISIBLE : View.GONE);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.layout_quality_item;
	}
}
