/*
 * Shows materials grouped by type: each outer row holds a type title and a nested vertical list
 * driven by ChooseMaterialItemAdapter. The same already-chosen list is passed to every nested
 * adapter so each can mark picked rows. A tap on a nested row is checked here. A stock of zero, or
 * a materialId already in the chosen list, is refused with a toast. Any other pick redraws the
 * nested list and goes to the MaterialListner set by the activity.
 */
package com.peldedor.worksheet.app.material.materialapply.materiallist;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.utils.ToastUtils;

import java.util.List;

/**
 * 物料选择列表（按物料类型分组）
 */

public class ChooseMaterialAdapter extends BaseRVAdapter<MaterialTypeInfo> {
    /**
     * This same list reference is handed to each ChooseMaterialItemAdapter; this adapter only
     * reads it.
     */
    private List<MaterialTypeInfo.MaterialInfo> chooseMaterials;    //已经选择的物料
    public ChooseMaterialAdapter(Context context, List<MaterialTypeInfo> list, List<MaterialTypeInfo.MaterialInfo> chooseMaterials) {
        super(context, list);
        this.chooseMaterials = chooseMaterials;
    }

    @Override
    protected void bindData(BaseViewHolder holder, final MaterialTypeInfo data, int position) {
        ((TextView)holder.getView(R.id.tv_material_type)).setText(StringUtils.nullToEmpty(data.materialTypeName));
        RecyclerView itemRV = (RecyclerView) holder.getView(R.id.rv_item);
        // A new manager is built on every bind. The override gives each nested row full width and
        // wrapped height, instead of wrapping both.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext ){
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        itemRV.setLayoutManager(layoutManager);
        // A fresh inner adapter is made on every bind, so a recycled row never shows the previous
        // type's materials.
        final ChooseMaterialItemAdapter itemAdapter = new ChooseMaterialItemAdapter(mContext,data.materialList, chooseMaterials);
        itemRV.setAdapter(itemAdapter);

        itemAdapter.setOnItemClickListner(new OnItemClickListner() {
            @Override
            public void onItemClickListner(View view, final int position) {
               // Guards against a null list or a position outside this type's list.
               if(data.materialList == null || position >= data.materialList.size())
                    return;
                final MaterialTypeInfo.MaterialInfo chooseEntity = data.materialList.get(position);
                // The int is turned into text, so only an exact count of 0 is refused. For
                // example, 0 becomes "0" and the toast says nothing is left to pick.
                if(StringUtils.equalsStr("" + chooseEntity.materialCurrentCount, "0")){
                    ToastUtils.showShort("该物料剩余为0，不可以选择");
                    return;
                }

                // The duplicate check compares materialId. With an empty or null chosen list, the
                // tap goes straight through.
                if (ListUtils.isNotEmpty(chooseMaterials)) {
                    boolean hasChoose = false;
                    for(int i = 0; i < chooseMaterials.size(); i++){
                        if(chooseMaterials.get(i).materialId == chooseEntity.materialId){
                            hasChoose = true;
                        }
                    }
                    if(hasChoose){
                        ToastUtils.showLong("已经选择过该物料，请勿重复选择");
                        return;
                    }
                }
                itemAdapter.notifyDataSetChanged();
                // Without a listener, the tap has no effect beyond the redraw.
                if(listner != null){
                    listner.onClick(chooseEntity);
                }
            }
        });
    }

    //设置监听
    public void setMaterialListner(MaterialListner listner){
        // The field is read at tap time, so setting it any time before the user taps is enough.
        this.listner = listner;
    }
    private MaterialListner listner;
    //监听接口
    public interface MaterialListner{
        /**
         * 选择某一个物料
         * @param chooseEntity
         */
        void onClick(MaterialTypeInfo.MaterialInfo chooseEntity);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_choose_material;
    }
}
