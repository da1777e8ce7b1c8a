/*
 * Fills each list row with a flag icon, the apply time, repository, material, remark and a colored
 * status label. Missing strings are passed through StringUtils.nullToBar before display. The
 * status color depends on statusCode compared against AuditState ids.
 */
package com.peldedor.worksheet.app.material.materialapply.applylist;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.material.model.AuditState;

public class MaterialApplyListAdapter extends BaseRVAdapter<MaterialApplyListEntity.MaterialApplyListBean> {

    public MaterialApplyListAdapter(Context context) {
        super(context, null);
    }

    @Override
    protected void bindData(BaseViewHolder holder, MaterialApplyListEntity.MaterialApplyListBean model, int position) {
        // The icon shows only when repoApplyTypeCode is 697. Both branches set the visibility, so
        // a recycled row never keeps the previous row's state.
        holder.getView(R.id.iv_m_1).setVisibility(model.repoApplyTypeCode ==697?View.VISIBLE:View.GONE);
        ((TextView)holder.getView(R.id.tv_apply_time)).setText(DateUtils.getDetailTime(model.applyTime));
        ((TextView)holder.getView(R.id.tv_cangku)).setText(StringUtils.nullToBar(model.repositoryName));

        ((TextView)holder.getView(R.id.tv_material)).setText(StringUtils.nullToBar(model.materialInfo));
        ((TextView)holder.getView(R.id.tv_apply_remark)).setText(StringUtils.nullToBar(model.applyRemark));

        TextView tv = (TextView)holder.getView(R.id.tv_apply_state);
        // On the first bind the layout's own text colors are cached in the view's tag, keyed by
        // its id, before any setTextColor call. This gives the fallback branch a color to restore
        // on recycled rows that were painted blue, red or green.
        if (tv.getTag(R.id.tv_apply_state) == null) {
            tv.setTag(R.id.tv_apply_state, tv.getTextColors());
        }
        tv.setText(StringUtils.nullToBar(model.statusName));
        // Audit and Not_Out show blue, Audit_Not_Pass and Out_Fail red, Out_Success green. Any
        // other status restores the layout's default color.
        if (model.statusCode == AuditState.Audit.getId()|| model.statusCode == AuditState.Not_Out.getId()) {
            tv.setTextColor(mContext.getResources().getColor(R.color.blue));
        } else if (model.statusCode == AuditState.Audit_Not_Pass.getId()|| model.statusCode == AuditState.Out_Fail.getId()) {
            tv.setTextColor(mContext.getResources().getColor(R.color.red));
        } else if (model.statusCode == AuditState.Out_Success.getId()) {
            tv.setTextColor(mContext.getResources().getColor(R.color.green));
        } else {
            tv.setTextColor((ColorStateList) tv.getTag(R.id.tv_apply_state));
        }
    }

    @Override
    protected int getLayoutId() {
        // Row layout inflated for each item.
        return R.layout.layout_material_apply_item;
    }
}
