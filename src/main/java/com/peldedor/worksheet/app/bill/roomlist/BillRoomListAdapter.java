/*
 * Outer adapter of the room grid: each row is one floor showing its name and a nested four-column
 * RecyclerView of BillRoomItemAdapter cells. Floors with no rooms are hidden rather than removed
 * from the list, so adapter positions still match the floor list.
 */
package com.peldedor.worksheet.app.bill.roomlist;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.peldedor.worksheet.R;

import java.util.List;

/**
 * 账单楼层适配器
 *
 */

public class BillRoomListAdapter extends BaseRVAdapter<BillRoomInfo.BusBuildingFloorBean> {
    /**
     * Holds only the adapter of the floor bound most recently; every bind overwrites it.
     */
    private BillRoomItemAdapter adapter;

    public BillRoomListAdapter(Context context, List<BillRoomInfo.BusBuildingFloorBean> list) {
        super(context, list);
    }

    @Override
    protected void bindData(BaseViewHolder holder, final BillRoomInfo.BusBuildingFloorBean data, int pos) {
        List<BillRoomInfo.BusBuildingFloorBean.BusBuildingRoomBean> busBuildingRoom = data.busBuildingRoom;
        if (ListUtils.isEmpty(busBuildingRoom)) {
            holder.getRootView().setVisibility(View.GONE);
        } else {
            // Visibility is set on both branches because rows are recycled, so a row hidden for an
            // empty floor must be shown again.
            holder.getRootView().setVisibility(View.VISIBLE);
            TextView tv_floor = holder.getView(R.id.tv_floor);
            tv_floor.setText(StringUtils.nullToBar(data.busBuildingFloorName));

            RecyclerView rv_item = holder.getView(R.id.rv_item);
            // A new grid manager and adapter are made on each bind; with four columns, ten rooms
            // form three rows of 4, 4 and 2.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
            gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rv_item.setLayoutManager(gridLayoutManager);

            adapter = new BillRoomItemAdapter(mContext, busBuildingRoom);
            rv_item.setAdapter(adapter);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_room_list;
    }

    @Override
    public boolean getAdapterTypeIsParent() {
        return true;
    }
}
