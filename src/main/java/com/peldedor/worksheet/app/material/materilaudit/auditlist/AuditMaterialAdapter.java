/*
 * Binds one audit-list row to the item layout, filling the request time, warehouse, remark,
 * applicant and material text from an AuditMaterialListInfo. It toggles two views per row, an icon
 * tied to the application type and the audit-time block tied to the check status.
 */
package com.peldedor.worksheet.app.material.materilaudit.auditlist;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.material.model.AuditState;

public class AuditMaterialAdapter extends BaseRVAdapter<AuditMaterialListInfo> {
    /**
     * Starts with no data of its own; the rows come through the RefreshListView that the fragment
     * attaches this adapter to.
     */
    public AuditMaterialAdapter(Context context) {
        super(context, null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_audit_material_item;
    }

    @Override
    protected void bindData(BaseViewHolder holder, AuditMaterialListInfo data, int position) {
        // The icon shows only when repoApplyTypeCode equals 697. Setting GONE in the other case
        // matters because row views are recycled and would otherwise keep an earlier row's icon.
        holder.getView(R.id.iv_m_1).setVisibility(data.repoApplyTypeCode == 697 ? View.VISIBLE : View.GONE);
        ((TextView) holder.getView(R.id.tv_material_time)).setText(DateUtils.getDetailTime(data.applyTime));
        ((TextView) holder.getView(R.id.tv_cangku)).setText(StringUtils.nullToBar(data.repositoryName));
        ((TextView) holder.getView(R.id.tv_remark)).setText(StringUtils.nullToBar(data.applyRemark));
        ((TextView) holder.getView(R.id.tv_material_user)).setText(StringUtils.nullToBar(data.applyUserName));
        ((TextView) holder.getView(R.id.tv_material)).setText(StringUtils.nullToBar(data.materialInfo));
        //判断是否审核过，审核过显示审核时间
        holder.getView(R.id.ll_audit).setVisibility(data.checkStatusCode != AuditState.Audit.getId() ? View.VISIBLE : View.GONE);
        ((TextView) holder.getView(R.id.tv_audit_time)).setText(DateUtils.getDetailTime(data.checkTime));
    }
}
