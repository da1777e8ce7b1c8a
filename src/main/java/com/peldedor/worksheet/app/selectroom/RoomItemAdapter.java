/*
 * Adapter for the room cells nested inside each floor row of SelectFloorAdapter. It writes each
 * room's name into the single TextView of layout_room_item and shows a null name as empty text.
 * Click handling is attached by the floor adapter, not here.
 */
package com.peldedor.worksheet.app.selectroom;

import android.content.Context;
import android.widget.TextView;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.order.common.model.Room;

import java.util.List;

class RoomItemAdapter extends BaseRVAdapter<Room> {
    public RoomItemAdapter(Context context, List<Room> data) {
        super(context, data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_room_item;
    }

    @Override
    protected void bindData(BaseViewHolder holder, Room data, int position) {
        TextView tv_room_item = holder.getView(R.id.tv_room_item);
        tv_room_item.setText(StringUtils.nullToEmpty(data.roomName));
    }

}
