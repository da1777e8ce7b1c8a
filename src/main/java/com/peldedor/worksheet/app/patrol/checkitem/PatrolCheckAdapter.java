/*
 * Lists check items, each row holding its own nested list of descriptions. bindData titles the row
 * with the item name and gives its inner RecyclerView a PatrolCheckItemAdapter over that item's
 * descList. Clicking a description opens the add-question screen with the item name and that
 * description. The isResult flag is passed unchanged to every inner adapter.
 */
package com.peldedor.worksheet.app.patrol.checkitem;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.patrol.PatrolJumpUtils;
import com.peldedor.worksheet.app.patrol.common.tab.PatrolCheckDescTabInfo;
import com.peldedor.worksheet.app.patrol.common.tab.PatrolCheckItemTabInfo;

import java.util.List;

/**
 * Description : 巡逻检查项列表
 */

public class PatrolCheckAdapter extends BaseRVAdapter<PatrolCheckItemTabInfo> {
    // 是否是结果
    private boolean isResult = false;
    private Context context;
    private int taskId;

    public PatrolCheckAdapter(Context context, boolean isResult, List<PatrolCheckItemTabInfo> datas, int taskId) {
        super(context, datas);
        this.isResult = isResult;
        this.context = context;
        this.taskId = taskId;
    }

    @Override
    protected void bindData(BaseViewHolder holder, final PatrolCheckItemTabInfo data, int position) {
        final RecyclerView rvItem = holder.getView(R.id.rv_checkitem_item);
        // A new layout manager and adapter are set on every bind, so a recycled row never keeps
        // the previous item's descriptions. The overridden default params give full width and
        // wrapped height, so the inner list sizes to its rows.
        rvItem.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        });
        holder.setText(R.id.tv_checkitem, data.checkItemName);
        PatrolCheckItemAdapter adapter = new PatrolCheckItemAdapter(mContext, isResult, data.descList);
        rvItem.setAdapter(adapter);

        // 点击问题
        adapter.setOnItemClickListner(new OnItemClickListner2<PatrolCheckDescTabInfo>() {
            @Override
            public void onItemClickListner(View view, int position, PatrolCheckDescTabInfo datas) {
                // Pairs the outer item's name with the clicked description. data is final, so the
                // listener sees the item of this bind rather than a later one.
                PatrolJumpUtils.jumpToAddQuestionActivity(context, data.checkItemName, datas);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_patrol_checkitem;
    }

}
