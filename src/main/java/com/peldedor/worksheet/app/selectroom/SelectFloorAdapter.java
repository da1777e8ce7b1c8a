/*
 * Renders one row per floor, each holding its own four-column grid of rooms. A tapped room and its
 * position are forwarded to the single RoomItemClick listener set by the owning screen. Each
 * floor's rooms list must be filled before binding, which SelectRoomActivity.buildDataSource does.
 */
package com.peldedor.worksheet.app.selectroom;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.order.common.model.Floor;
import com.peldedor.worksheet.app.order.common.model.Room;

import java.util.List;

public class SelectFloorAdapter extends BaseRVAdapter<Floor> {
    private RoomItemClick click;

    public SelectFloorAdapter(Context context, List<Floor> data) {
        super(context, data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_select_room_item;
    }

    @Override
    protected void bindData(BaseViewHolder holder, final Floor data, int position) {
        TextView txt_floor = holder.getView(R.id.txt_floor);
        RecyclerView rv_room = holder.getView(R.id.rv_room);

        // The floor label is the name plus 'F', so floorName '3' shows '3F'.
        txt_floor.setText(data.floorName + "F");

        // A new layout manager and a new room adapter are made on every bind, so a recycled row
        // never keeps the previous floor's rooms.
        rv_room.setLayoutManager(new GridLayoutManager(mContext, 4));
        final RoomItemAdapter adapter = new RoomItemAdapter(mContext, data.rooms);
        adapter.setOnItemClickListner(new OnItemClickListner() {
            @Override
            public void onItemClickListner(View view, int position) {
                // The listener is read at click time, so one set after binding still receives
                // clicks.
                if (click != null) {
                    click.onItemClick(position, data.rooms.get(position));
                }
            }
        });
        rv_room.setAdapter(adapter);
    }

    public void setRoomItemClick(RoomItemClick click) {
        this.click = click;
    }

    public interface RoomItemClick {
        void onItemClick(int position, Room room);
    }

}
