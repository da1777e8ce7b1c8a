/*
 * Outer list adapter for the quality detail screen: each row shows one standard item's title and
 * holds a nested list of its check items, built by QualityCheckItemAdapter. Every bind wires the
 * nested adapter's score tap and item tap to QualityJumpUtils. Each jump passes the outer row
 * position and the inner item position along with the three ids. The same task record is handed to
 * every nested adapter, which uses it to decide whether scoring is shown.
 */
package com.peldedor.worksheet.app.quality.detail;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.quality.QualityJumpUtils;
import com.peldedor.worksheet.app.quality.common.constant.QualityCheckState;
import com.peldedor.worksheet.app.quality.common.tab.QualityCheckItemGroupTab;
import com.peldedor.worksheet.app.quality.common.tab.QualityCheckItemTab;
import com.peldedor.worksheet.app.quality.common.tab.QualityTaskTab;
import com.peldedor.worksheet.utils.EventUtils;

import java.util.List;

class QualityCheckAdapter extends BaseRVAdapter<QualityCheckItemGroupTab> {

    /**
     * Task shown on the screen; passed unchanged to each nested adapter, which reads its status,
     * begin time and executor flag.
     */
    private QualityTaskTab taskTab;

    public QualityCheckAdapter(Context context, QualityTaskTab taskTab, List<QualityCheckItemGroupTab> datas) {
        super(context, datas);
        this.taskTab = taskTab;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_quality_check_item;
    }

    @Override
    protected void bindData(BaseViewHolder holder, QualityCheckItemGroupTab itemData, int position) {
        holder.setText(R.id.tv_title, itemData.standardItemName);

        RecyclerView rvItem = (RecyclerView) holder.getView(R.id.rv_item);
        // A new layout manager and a new inner adapter are created on every bind, so a recycled
        // row shows the new group's items rather than the old ones. Default item params are full
        // width and wrap content.
        rvItem.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        });
        QualityCheckItemAdapter adapter = new QualityCheckItemAdapter(mContext, taskTab, itemData.checkItemTabs);
        rvItem.setAdapter(adapter);
        adapter.setOnScoreClick(new QualityCheckItemAdapter.OnScoreClick() {
            @Override
            public void onClick(View view, int itemPosition) {

                EventUtils.setEvent(mContext, "品质核查点击打分");

                // Skips the tap if the inner index is no longer inside the group's current list.
                if (itemPosition < itemData.checkItemTabs.size()) {

                    QualityCheckItemTab itemTab = itemData.checkItemTabs.get(itemPosition);

                    // Passes false here and true on the re-score path below. position is the outer
                    // group index and itemPosition the inner index, for example group 2, item 0.
                    QualityJumpUtils.jumpToQualityScoreActivity(mContext, false, position, itemPosition, itemTab.qcTaskId, itemTab.qcStandardItemId, itemTab.qcCheckItemId);

                }
            }
        });


        adapter.setOnItemClickListner(new OnItemClickListner() {
            @Override
            public void onItemClickListner(View v, int itemPosition) {

                if (itemPosition < itemData.checkItemTabs.size()) {

                    QualityCheckItemTab itemTab = itemData.checkItemTabs.get(itemPosition);

                    // Only DONE items react to a row tap. Changed ones reopen scoring with true,
                    // the rest open the result screen, and unfinished items do nothing.
                    if (itemTab.checkItemStatusCode == QualityCheckState.DONE.getId()) {
                        if (itemTab.isChange) {
                            QualityJumpUtils.jumpToQualityScoreActivity(mContext, true, position, itemPosition, itemTab.qcTaskId, itemTab.qcStandardItemId, itemTab.qcCheckItemId);
                        } else {
                            QualityJumpUtils.jumpToQualityCheckItemResultActivity(mContext, itemTab.qcTaskId, itemTab.qcStandardItemId, itemTab.qcCheckItemId);
                        }
                    }
                }
            }
        });
    }

}
