/*
 * Lists a unit's floors, and each row shows the floor name above a nested four-column grid of its
 * rooms driven by RoomItemAdapter. The mode given at construction is handed to each nested
 * adapter, so room colouring and tap targets follow it.
 */
package com.peldedor.worksheet.app.buildingmanager.roomlist;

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
import com.peldedor.worksheet.app.buildingmanager.BuildingMgrType;

import java.util.List;

/**
 * 楼层列表
 */
public class RoomListAdapter extends BaseRVAdapter<FloorInfo> {
    private BuildingMgrType buildingMgrType;
    public RoomListAdapter(Context context, BuildingMgrType buildingMgrType, List<FloorInfo> mData) {
        super(context, mData);
        this.buildingMgrType = buildingMgrType;
    }

    @Override
    protected void bindData(BaseViewHolder holder, FloorInfo info, int position) {
        List<FloorInfo.AHomeARoomInfo> items = info.busBuildingRoom;
        // A floor with a null or empty room list keeps its row, but the row's root view is hidden
        // with GONE. The else branch sets VISIBLE again because rows are recycled and may have
        // been hidden before.
        if (ListUtils.isEmpty(items)) {
            holder.getRootView().setVisibility(View.GONE);
        } else {
            holder.getRootView().setVisibility(View.VISIBLE);
            TextView floorView = holder.getView(R.id.tv_floor);
            floorView.setText(StringUtils.nullToBar(info.busBuildingFloorName));
            RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.rv_item);
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            // A new layout manager and a new RoomItemAdapter are created on each bind, and the
            // adapter field keeps only the one bound most recently.
            adapter = new RoomItemAdapter(mContext, buildingMgrType, items);
            recyclerView.setAdapter(adapter);
        }
    }
    private RoomItemAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_room_list;
    }

    /**
     * Marks this floor list as the outer adapter of the nested pair.
     */
    @Override
    public boolean getAdapterTypeIsParent() {
        return true;
    }
}
