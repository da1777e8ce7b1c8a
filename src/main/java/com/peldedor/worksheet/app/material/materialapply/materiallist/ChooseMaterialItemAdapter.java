/*
 * Binds one material row: its number, name, current count with unit, and a trailing icon. A count
 * of 0 turns both count texts red and hides the icon. A material whose materialId appears in the
 * shared chosen list shows the check_ban image instead of the arrow.
 */
package com.peldedor.worksheet.app.material.materialapply.materiallist;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.peldedor.worksheet.R;

import java.util.List;

public class ChooseMaterialItemAdapter extends BaseRVAdapter<MaterialTypeInfo.MaterialInfo> {
    private List<MaterialTypeInfo.MaterialInfo> chooseMaterials;    //已经选择的物料
    public ChooseMaterialItemAdapter(Context context, List<MaterialTypeInfo.MaterialInfo> list, List<MaterialTypeInfo.MaterialInfo> chooseMaterials) {
        super(context, list);
        this.chooseMaterials = chooseMaterials;
    }

    @Override
    protected void bindData(BaseViewHolder holder, MaterialTypeInfo.MaterialInfo data, int position) {
        ((TextView)holder.getView(R.id.tv_material_no)).setText(StringUtils.nullToBar(data.materialNo));
        ((TextView)holder.getView(R.id.tv_material_name)).setText(StringUtils.nullToBar(data.materialName));
        // The int is made into a string, so the zero test below is a plain text compare, and the
        // value is never null.
        String nowCountNum =  "" + data.materialCurrentCount;
        TextView tvUnitCount = (TextView) holder.getView(R.id.tv_material_count);
        TextView tvCountName = (TextView) holder.getView(R.id.tv_count_name);
        tvUnitCount.setText(StringUtils.nullToBar(nowCountNum) + data.materialUnit);
        ImageView cbItem = (ImageView) holder.getView(R.id.cb_item);
        if(StringUtils.equalsStr(nowCountNum, "0")){
            tvUnitCount.setTextColor(mContext.getResources().getColor(R.color.red));
            tvCountName.setTextColor(mContext.getResources().getColor(R.color.red));
            // INVISIBLE keeps the icon's space, so rows stay aligned.
            cbItem.setVisibility(View.INVISIBLE);
        } else {
            tvUnitCount.setTextColor(mContext.getResources().getColor(R.color.textColor));
            tvCountName.setTextColor(mContext.getResources().getColor(R.color.textColor));
            cbItem.setVisibility(View.VISIBLE);
        }
        // The icon is reset to the arrow first because holders are reused; otherwise a row once
        // marked as chosen would keep that mark.
        cbItem.setBackgroundResource(R.mipmap.arror_right);
        // Needs a non-null chooseMaterials, since size() is called without a check. The first id
        // match wins.
        for(int i = 0; i < chooseMaterials.size(); i++){
            if(chooseMaterials.get(i).materialId == data.materialId){
                cbItem.setBackgroundResource(R.mipmap.check_ban);
                break;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_material_item;
    }
}
