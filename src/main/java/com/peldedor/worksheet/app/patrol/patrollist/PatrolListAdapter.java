/*
 * Binds each patrol task to a list row: line, number, endpoints, type, executed over total points,
 * and a time line. The time line's wording and colour depend on the task's state and the current
 * time.
 */
package com.peldedor.worksheet.app.patrol.patrollist;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.view.CountView;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.patrol.common.PatrolUtils;
import com.peldedor.worksheet.app.patrol.common.tab.PatrolTaskTabInfo;

public class PatrolListAdapter extends BaseRVAdapter<PatrolTaskTabInfo> {
    public PatrolListAdapter(Context context) {
        // Starts with a null item list; rows are supplied after construction.
        super(context, null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_patrol_item;
    }

    @Override
    protected void bindData(BaseViewHolder holder, PatrolTaskTabInfo item, int position) {
        holder.setText(R.id.tv_line_name, item.lineName);
        holder.setText(R.id.tv_number, item.taskNo);
        holder.setText(R.id.tv_start, item.lineBeginPointName);
        holder.setText(R.id.tv_end, item.lineEndPointName);
        holder.setText(R.id.tv_sort, item.patTypeName);

        TextView timeTextView = (TextView) holder.getView(R.id.tv_time);
        // Shows progress as executed over total points; for example, 3 executed of 5 gives 3/5.
        holder.setText(R.id.tv_point_count, item.taskPointExecute + "/" + item.taskPointCount);

        CountView countView = (CountView) holder.getView(R.id.tv_chao);
        // The badge and text colour are reset on every bind because row views are reused. Without
        // this, an overdue row's red text and badge would carry over to the next task drawn in
        // that row.
        countView.setVisibility(View.GONE);

        timeTextView.setTextColor(mContext.getResources().getColor(R.color.textHintColor));

        // The default text is the begin-to-end range. It is kept for an unfinished task that has
        // started and is not past its end time.
        String showTime = PatrolUtils.transTime(item.taskBeginTime, item.taskEndTime);
        if (item.taskStatusCode != PatrolTaskState.DONE.getId()) {

            // Not started yet: the range gets the start-time label in front.
            if (item.taskBeginTime > DateUtils.getCurrentTimeMillis()) {
                showTime = "开始时间：" + PatrolUtils.transTime(item.taskBeginTime, item.taskEndTime);
            } else if (item.taskEndTime < DateUtils.getCurrentTimeMillis()) {
                //是否超时
                countView.setVisibility(View.VISIBLE);
                // Past its end time: shows the badge with a plus sign and the day count from
                // getTimeOutDay, and turns the time red.
                countView.setCountText("+" + DateUtils.getTimeOutDay(item.taskEndTime));
                timeTextView.setTextColor(mContext.getResources().getColor(R.color.red));
            }

        } else {
            // Finished tasks show their finish time instead of the range, with no overdue check.
            showTime = "完成时间：" + DateUtils.getDetailTime(item.taskFinishTime);
        }
        holder.setText(R.id.tv_time, showTime);

    }


}
