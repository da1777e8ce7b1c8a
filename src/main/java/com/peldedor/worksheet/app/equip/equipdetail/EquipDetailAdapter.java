/*
 * Binds each EquipTaskTab to a row with a state label and color, an overdue note, the task time
 * span, a type label, a finish time and an action button. Each row's state is worked out against
 * the current clock at bind time, so labels change only when rows are rebound. The action button
 * stores its task in the view tag and passes taps to the setDoClick listener with position 0. Row
 * taps go through the base adapter's own listener.
 */
package com.peldedor.worksheet.app.equip.equipdetail;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.equip.common.tab.EquipTaskTab;

import java.util.List;

/**
 * 设备详情对应的adapter
 */
public class EquipDetailAdapter extends BaseRVAdapter<EquipTaskTab> {

    /**
     * Kept separate from the base class's item listener; while it is null, button taps are
     * ignored.
     */
    private OnItemClickListner2 doClick;

    public EquipDetailAdapter(Context mContext, List<EquipTaskTab> mList) {
        super(mContext, mList);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_qrcode_equip;
    }

    @Override
    protected void bindData(BaseViewHolder holder, final EquipTaskTab data, int position) {

        TextView tv_state = (TextView) holder.getView(R.id.tv_state);
        TextView tv_chao = (TextView) holder.getView(R.id.tv_chao);

        // Reset on every bind because holders are reused; otherwise an overdue note from a
        // recycled row could appear on a task that isn't overdue.
        tv_chao.setVisibility(View.GONE);
        // State 1 is finished and 0 is pending; any other value, including 2, gets the voided
        // label.
        if (data.taskPerformState == 1) {
            tv_state.setText("已完成");
            tv_state.setTextColor(mContext.getResources().getColor(R.color.green));
        } else if (data.taskPerformState == 0) {
            // Pending tasks are split on begin time: before it the row reads not started in red,
            // and from then on it reads not executed.
            if (data.taskBeginTime > DateUtils.getCurrentTimeMillis()) {
                tv_state.setText("任务未开始");
                tv_state.setTextColor(mContext.getResources().getColor(R.color.red));
            } else {
                tv_state.setText("未执行");
                tv_state.setTextColor(mContext.getResources().getColor(R.color.textColor));
                //判断是否超
                if (data.taskEndTime != 0) {
                    // Tasks with an end time of 0 skip this check entirely and never show the
                    // overdue note. Otherwise, a past end time shows the note with the elapsed
                    // time from getChaoShiTime.
                    if (data.taskEndTime < DateUtils.getCurrentTimeMillis()) {//已超
                        tv_chao.setVisibility(View.VISIBLE);
                        tv_chao.setText("已超时" + DateUtils.getChaoShiTime(data.taskEndTime));
                    }
                }
            }
        } else {
            tv_state.setText("已作废");
        }

        // The time span text is built from both begin and end times, whatever the task's state.
        holder.setText(R.id.txt3, DateUtils.transTime(data.taskBeginTime, data.taskEndTime));

        holder.setText(R.id.tv_item_type, data.taskType == 1 ? "设备维保" : "设备巡检");

        // The finish-time block is visible only for state 1, the only case in which tv_finsh_time
        // is filled just below.
        if (data.taskPerformState == 1) {
            holder.getView(R.id.ll_time).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.ll_time).setVisibility(View.GONE);
        }

        if (data.taskPerformState == 1) {//已完成
            holder.setText(R.id.tv_finsh_time, DateUtils.getDetailTime(data.taskPerformTime));
        }

        TextView tv_do = (TextView) holder.getView(R.id.tv_do);
        // The button appears only for states other than 1 and 2, and only once the begin time has
        // passed. This matches the activity's begin-time check on tap.
        if (data.taskPerformState == 1 || data.taskPerformState == 2) {//已完成或者已作废
            tv_do.setVisibility(View.GONE);
        } else {
            if (DateUtils.getCurrentTimeMillis() < data.taskBeginTime) {//还没开始
                tv_do.setVisibility(View.GONE);
            } else {
                tv_do.setVisibility(View.VISIBLE);
            }
        }

        // The task is read back from the tag in onClick, so a tap always uses the task most
        // recently bound to this button.
        tv_do.setTag(data);
        tv_do.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EquipTaskTab tab = (EquipTaskTab) v.getTag();
                if (doClick != null) {
                    // Position is always passed as 0, so listeners must use the task argument, not
                    // the index.
                    doClick.onItemClickListner(v, 0, tab);
                }
            }
        });
    }

    /**
     * The activity sets this to handle button taps; whichever listener is set last handles the
     * next tap.
     */
    public void setDoClick(OnItemClickListner2 doClick) {
        this.doClick = doClick;
    }
}
