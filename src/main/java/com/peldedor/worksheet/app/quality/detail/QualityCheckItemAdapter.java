/*
 * Inner list adapter that renders the check items of one standard item. bindData decides three
 * things from the shared task record and each item's isChange, status code and score. First,
 * whether the score box is visible and in which colour. Second, whether a finished score
 * "score/max" or the local score row is shown. Third, whether tapping the score box reports the
 * item position through OnScoreClick. QualityCheckAdapter creates one of these per group row and
 * registers the callback right after construction.
 */
package com.peldedor.worksheet.app.quality.detail;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.quality.common.constant.QualityCheckState;
import com.peldedor.worksheet.app.quality.common.constant.QualityTaskState;
import com.peldedor.worksheet.app.quality.common.tab.QualityCheckItemTab;
import com.peldedor.worksheet.app.quality.common.tab.QualityTaskTab;

import java.util.List;

class QualityCheckItemAdapter extends BaseRVAdapter<QualityCheckItemTab> {

    /**
     * Null until setOnScoreClick runs; score taps are silently ignored while it is null.
     */
    private OnScoreClick scoreClick;

    /**
     * Task the items belong to; shared by every row for the scoring-permission check.
     */
    private QualityTaskTab taskInfo;

    public QualityCheckItemAdapter(Context context, QualityTaskTab taskInfo, List<QualityCheckItemTab> datas) {
        super(context, datas);
        this.taskInfo = taskInfo;
    }

    public void setOnScoreClick(OnScoreClick scoreClick) {
        this.scoreClick = scoreClick;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_quality_checkitem_item;
    }

    @Override
    protected void bindData(BaseViewHolder holder, QualityCheckItemTab itemData, final int position) {
        holder.setText(R.id.tv_check_item_name, itemData.checkItemName);
        // Maximum score shown as a double, e.g. 10 renders as "10.0".
        holder.setText(R.id.tv_score_total, itemData.checkItemMaxScore + "");
        TextView scoreCurrentTV = (TextView) holder.getView(R.id.tv_score_current);
        // 任务未开始或当前用户不是实施人时不可打分
        if ((taskInfo != null && taskInfo.taskStatusCode == QualityTaskState.NOT_START.getId() && taskInfo.taskBeginTime > DateUtils.getCurrentTimeMillis())
                || taskInfo.qcPlanExecutorFlag != 1) {

            // Reached for a NOT_START task whose begin time is still in the future, or whenever
            // qcPlanExecutorFlag is not 1. For example, flag 0 hides the box even while the task
            // is running.
            scoreCurrentTV.setVisibility(View.GONE);
        } else {
            // Green marks an item whose score is being reset (isChange); blue marks a normal
            // scorable item.
            scoreCurrentTV.setBackgroundResource(itemData.isChange ? R.drawable.shape_green : R.drawable.shape_blue);
            scoreCurrentTV.setVisibility(View.VISIBLE);
        }

        TextView checkItemStateTV = (TextView) holder.getView(R.id.tv_done_score);
        LinearLayout ll_local_score_item = (LinearLayout) holder.getView(R.id.ll_local_score);
        // The finished text appears only for an unchanged DONE item, e.g. score 8 and max 10 give
        // "8.0/10.0". Changed or unfinished items show the local score row instead.
        if (itemData.isChange || itemData.checkItemStatusCode != QualityCheckState.DONE.getId()) {
            checkItemStateTV.setVisibility(View.GONE);
            ll_local_score_item.setVisibility(View.VISIBLE);
        } else {
            checkItemStateTV.setVisibility(View.VISIBLE);
            ll_local_score_item.setVisibility(View.GONE);
            checkItemStateTV.setText(itemData.checkItemScore + "/" + itemData.checkItemMaxScore);
        }
        // A positive score turns the box into a plain label and clears any listener left by a
        // recycled row; zero or a negative score keeps it tappable.
        if (itemData.checkItemScore > 0) {
            scoreCurrentTV.setText(itemData.checkItemScore + "");
            scoreCurrentTV.setOnClickListener(null);
        } else {
            // The bind position is stored as the view tag and read back on click, so the callback
            // reports the position from the latest bind.
            scoreCurrentTV.setTag(position);
            scoreCurrentTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != scoreClick) {
                        scoreClick.onClick(v, (int) v.getTag());
                    }
                }
            });
        }

    }

    /**
     * Callback for score-box taps, carrying the item's position in this inner list.
     */
    public interface OnScoreClick {
        void onClick(View v, int position);
    }
}
