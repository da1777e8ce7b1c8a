/*
 * Binds each description of one check item: its text, plus a register-question label that shows
 * the question count when it is nonzero. Binding also writes a fixed execute code onto the
 * description and saves it under its id.
 */
package com.peldedor.worksheet.app.patrol.checkitem;

import android.content.Context;

import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.patrol.common.tab.PatrolCheckDescTabInfo;

import java.util.List;

/**
 * Description : 巡逻检查项列表--描述
 */

public class PatrolCheckItemAdapter extends BaseRVAdapter<PatrolCheckDescTabInfo> {
    // 是否是结果
    private boolean isResult = false;


    public PatrolCheckItemAdapter(Context context, boolean isResult, List<PatrolCheckDescTabInfo> datas) {
        super(context, datas);
        this.isResult = isResult;
    }

    @Override
    protected void bindData(BaseViewHolder holder, PatrolCheckDescTabInfo data, int position) {
        // 每次绑定时写入执行状态并保存
        data.taskPointExecuteCode = 1196;
        data.update(data.id);
        holder.setText(R.id.tv_checkitem, data.checkContentText);

        // Example: a qusitionCount of 0 shows 登记问题, and a count of 2 shows 登记问题（2). The count is
        // the per-user total that the presenter stored.
        holder.setText(R.id.tv_addQuestion, data.qusitionCount == 0 ? "登记问题" : "登记问题（" + data.qusitionCount + ")");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_patrol_checkitem_item;
    }

}
