/*
 * Shows each chosen material as a row with its number, name, delivery type and count with unit,
 * plus a return time for lend deliveries only. A delete icon removes the row after clearing its
 * delivery fields. getMaterial turns the current rows into upload records for the presenter's
 * submit request.
 */
package com.peldedor.worksheet.app.material.materialapply.materialapply;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.material.materialapply.materiallist.MaterialTypeInfo;

import java.util.ArrayList;
import java.util.List;

public class MaterialApplyAdapter extends BaseRVAdapter<MaterialTypeInfo.MaterialInfo> {

    public MaterialApplyAdapter(Context mContext, List<MaterialTypeInfo.MaterialInfo> datas) {
        super(mContext, datas);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_apply_item;
    }

    @Override
    protected void bindData(BaseViewHolder holder, MaterialTypeInfo.MaterialInfo model, final int position) {
        holder.setText(R.id.tv_no, model.materialNo);
        holder.setText(R.id.tv_type_name, model.materialName);
        holder.setText(R.id.tv_type, model.deliveryTypeName);
        // Count and unit are joined without a space, so count "5" and unit "箱" display as "5箱".
        holder.setText(R.id.tv_count, model.deliveryCount + model.materialUnit);

        TextView timeTV = (TextView) holder.getView(R.id.tv_time);
        // Rows are recycled, so the time view is hidden first and shown again only for lend rows;
        // otherwise a lend row's time would linger on a reused view.
        timeTV.setVisibility(View.GONE);
        if (model.deliveryTypeCode == OutMaterialType.LEND.getId()){
            timeTV.setVisibility(View.VISIBLE);
            timeTV.setText("归还时间：" + DateUtils.getDetailTime(model.lendEntryPredictTime));
        }


        View viewDelete = holder.getView(R.id.iv_delete);
        // The position is stored on the view at bind time and read back on click; the size check
        // skips a stale position once the list has shrunk.
        viewDelete.setTag(position);
        viewDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int thisPosition = (int) v.getTag();
                if (thisPosition < datas.size()) {
                    if (thisPosition < datas.size()) {
                        MaterialTypeInfo.MaterialInfo info = datas.get(thisPosition);
                        // The removed object has its count, type and return time reset, so any
                        // other reference to the same object no longer carries the old delivery
                        // choice.
                        info.deliveryCount = "";
                        info.deliveryTypeCode = 0;
                        info.deliveryTypeName = "";
                        info.lendEntryPredictTime = 0;

                        datas.remove(thisPosition);
                        notifyDataSetChanged();
                    }
                }
            }
        });

    }

    /**
     * Builds a new list on each call, copying id, count, type code and return time from every row.
     * No rows yield an empty list, which both the activity and the presenter treat as nothing to
     * apply.
     */
    public List<MaterialApplyParam.UploadMaterialInfo> getMaterial() {
        List<MaterialApplyParam.UploadMaterialInfo> list = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            MaterialApplyParam.UploadMaterialInfo info = new MaterialApplyParam.UploadMaterialInfo();
            info.materialId = datas.get(i).materialId;
            info.deliveryCount = datas.get(i).deliveryCount;
            info.deliveryTypeCode = datas.get(i).deliveryTypeCode;
            info.lendEntryPredictTime = datas.get(i).lendEntryPredictTime;
            list.add(info);
        }
        return list;
    }
}
