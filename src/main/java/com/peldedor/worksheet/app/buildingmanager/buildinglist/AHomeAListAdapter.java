/*
 * Binds each building unit to one cell of layout_ahomea_item. The name line joins the building
 * name and the unit name with "-", and the remark line shows the description.
 */
package com.peldedor.worksheet.app.buildingmanager.buildinglist;

import android.content.Context;
import android.widget.TextView;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.peldedor.worksheet.R;

import java.util.List;

/**
 *  房屋数据
 */
public class AHomeAListAdapter extends BaseRVAdapter<AHomeABuildingListInfo.BusBuildingUnitBean> {
    public AHomeAListAdapter(Context context, List<AHomeABuildingListInfo.BusBuildingUnitBean> mData) {
        super(context, mData);
    }

    @Override
    protected void bindData(BaseViewHolder holder, AHomeABuildingListInfo.BusBuildingUnitBean item, int position) {
        TextView nameStr = holder.getView(R.id.tv_name_str);
        // Each name goes through nullToBar on its own before the two are joined with "-". Because
        // of this, a missing building name or unit name affects only its own side of the
        // separator.
        nameStr.setText(StringUtils.nullToBar(item.busBuildingName) + "-" + StringUtils.nullToBar(item.busBuildingUnitName));
        TextView remarkStr = holder.getView(R.id.tv_remark);
        remarkStr.setText(StringUtils.nullToBar(item.description));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_ahomea_item;
    }
}
