/*
 * Fills one patrol-question row: number, status, a time line, question text, point name and
 * registering person. The status code picks which time to show and the status colour. An unmatched
 * code hides the status and falls back to the registration time.
 */
package com.peldedor.worksheet.app.patrol.questionlist;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.patrol.common.constant.QuestionState;
import com.peldedor.worksheet.app.patrol.common.tab.PatrolQuestionTab;

import java.util.List;

public class QuestionListAdapter extends BaseRVAdapter<PatrolQuestionTab> {

    /**
     * Kept for resolving the status colours in bindData.
     */
    private Context context;

    public QuestionListAdapter(Context context, List<PatrolQuestionTab> mData) {
        super(context, mData);
        this.context = context;
    }

    @Override
    protected void bindData(BaseViewHolder holder, PatrolQuestionTab item, int position) {
        holder.setText(R.id.tv_no, StringUtils.nullToBar(item.patQuestionNo));
        TextView tvStatus = (TextView) holder.getView(R.id.tv_status);
        tvStatus.setText(StringUtils.nullToBar(item.patQuestionStatusName));
        // Reset to visible on every bind, because a reused row may have been hidden by the final
        // else branch.
        tvStatus.setVisibility(View.VISIBLE);

        // Example: a rectified item shows "整改时间：" followed by rectificationOperateTime formatted
        // as yyyy-MM-dd HH:mm, in blue. A to-be-rectified item uses the registration time in red,
        // and a voided item the void time in orange.
        if (item.patQuestionStatusCode==QuestionState.DZG.getId()){
            holder.setText(R.id.tv_time, "登记时间：" + DateUtils.getTime(item.patRegisterTime, "yyyy-MM-dd HH:mm"));
            tvStatus.setTextColor(context.getResources().getColor(R.color.red));
        } else if (item.patQuestionStatusCode==QuestionState.ZGTG.getId()){
            holder.setText(R.id.tv_time, "整改时间：" + DateUtils.getTime(item.rectificationOperateTime, "yyyy-MM-dd HH:mm"));
            tvStatus.setTextColor(context.getResources().getColor(R.color.blue));
        } else if (item.patQuestionStatusCode==QuestionState.ZF.getId()){
            holder.setText(R.id.tv_time, "作废时间：" + DateUtils.getTime(item.bolishOperateTime, "yyyy-MM-dd HH:mm"));
            tvStatus.setTextColor(context.getResources().getColor(R.color.orange));
        } else {
            // For any other code the status is hidden and no colour is set, which has no visible
            // effect while the status is hidden.
            tvStatus.setVisibility(View.GONE);
            holder.setText(R.id.tv_time, "登记时间：" + DateUtils.getTime(item.patRegisterTime, "yyyy-MM-dd HH:mm"));
        }
        holder.setText(R.id.tv_title, StringUtils.nullToBar(item.patRegisterQuestionText));
        holder.setText(R.id.tv_position, StringUtils.nullToBar(item.pointName));
        holder.setText(R.id.tv_person, StringUtils.nullToBar(item.patRegisterPeople));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_patrol_question_list_item;
    }
}
