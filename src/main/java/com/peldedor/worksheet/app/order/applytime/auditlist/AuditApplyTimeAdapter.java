/*
 * Renders each delay audit entry as one row of layout_audit_apply_time_item through the base
 * adapter's bindData hook. It fills in the order, location, task, applicant and both timestamps.
 * The audit block appears only for entries that are no longer pending.
 */
package com.peldedor.worksheet.app.order.applytime.auditlist;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.peldedor.worksheet.R;

public class AuditApplyTimeAdapter extends BaseRVAdapter<ApplyTimeAuditListEntity.DelayListBean> {

    public AuditApplyTimeAdapter(Context context) {
        // The base adapter gets null as its initial data. The activity hands this adapter to its
        // RefreshListView, which then receives each loaded page through setList.
        super(context, null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_audit_apply_time_item;
    }

    @Override
    protected void bindData(BaseViewHolder holder, final ApplyTimeAuditListEntity.DelayListBean itemValue, int position) {
        ((TextView) holder.getView(R.id.tv_order)).setText(StringUtils.nullToBar(itemValue.orderNo));
        ((TextView) holder.getView(R.id.tv_location)).setText(StringUtils.nullToBar(itemValue.location));
        ((TextView) holder.getView(R.id.tv_content)).setText(StringUtils.nullToBar(itemValue.taskDesc));
        ((TextView) holder.getView(R.id.tv_apply_time)).setText(DateUtils.getDetailTime(itemValue.delayTime));
        ((TextView) holder.getView(R.id.tv_name)).setText(StringUtils.nullToBar(itemValue.operateName));
        ((TextView) holder.getView(R.id.tv_time)).setText(DateUtils.getDetailTime(itemValue.operateTime));

        LinearLayout llAudit = (LinearLayout) holder.getView(R.id.ll_audit);
        // Per the activity's status codes, 1251 means pending. A pending entry has no audit time,
        // so the whole ll_audit block is removed. Passed (1252) and rejected (1253) entries show
        // auditTime instead.
        if (itemValue.auditStatusCode == 1251){
            llAudit.setVisibility(View.GONE);
        }else{
            TextView tvTime = (TextView) holder.getView(R.id.tv_audit_time);
            tvTime.setText(DateUtils.getDetailTime(itemValue.auditTime));
            // Visibility is set in both branches because holders are reused. Without this, a row
            // hidden for a pending entry would stay hidden when a later audited entry is bound to
            // it.
            llAudit.setVisibility(View.VISIBLE);
        }
    }
}
