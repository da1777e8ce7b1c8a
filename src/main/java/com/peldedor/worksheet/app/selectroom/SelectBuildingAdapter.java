/*
 * Top-level list adapter for SelectRoomActivity, with one row per building showing its name in the
 * text view of item_txt1. The name goes through nullToBar, whereas the room adapter uses
 * nullToEmpty, so a missing building name gets whatever that helper returns instead of blank text.
 */
package com.peldedor.worksheet.app.selectroom;

import android.content.Context;
import android.widget.TextView;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.order.common.model.BusBuilding;

import java.util.List;

public class SelectBuildingAdapter extends BaseRVAdapter<BusBuilding> {
    public SelectBuildingAdapter(Context context, List<BusBuilding> data) {
        super(context, data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_txt1;
    }

    @Override
    protected void bindData(BaseViewHolder holder, BusBuilding data, int position) {
        TextView txt1 = holder.getView(R.id.txt1);

        txt1.setText(StringUtils.nullToBar(data.buildingName));
    }
}
