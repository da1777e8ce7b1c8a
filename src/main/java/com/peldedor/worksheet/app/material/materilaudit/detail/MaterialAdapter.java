package com.peldedor.worksheet.app.material.materilaudit.detail;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.material.materialapply.materialapply.OutMaterialType;
import com.peldedor.worksheet.app.material.model.MaterialInfo;

import java.util.List;

/**
 * Binds each MaterialInfo of an application into one row: material number, requested count, name
 * and delivery type. Lent items also show their expected return time.
 */
public class MaterialAdapter extends BaseRVAdapter<MaterialInfo> {


    public MaterialAdapter(Context mContext, List<MaterialInfo> mList) {
        super(mContext, mList);
    }

    @Override
    protected void bindData(BaseViewHolder holder, MaterialInfo item, int position) {
        // materialNo is passed as is, while the other texts go through StringUtils.nullToEmpty.
        holder.setText(R.id.tv_no, item.materialNo);

        TextView textView = ((TextView) holder.getView(R.id.tv_material_count));
        textView.setText(StringUtils.nullToEmpty(item.applyCount));

        ((TextView) holder.getView(R.id.tv_material_name)).setText(StringUtils.nullToEmpty(item
                .materialName));
        ((TextView) holder.getView(R.id.tv_material_type)).setText(StringUtils.nullToEmpty(item
                .deliveryTypeName));

        TextView backTimeTV = ((TextView) holder.getView(R.id.tv_back_time));
        // Visibility is set on every bind in both directions, so a recycled row that showed a lent
        // item hides the time for a non-lent one. The text is filled in either way.
        backTimeTV.setVisibility(item.deliveryTypeCode == OutMaterialType.LEND.getId() ? View
                .VISIBLE : View.GONE);
        backTimeTV.setText("预期归还：" + DateUtils.getDetailTime(item.lendEntryPredictTime));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_audit_material_detail_item;
    }
}
