/*
 * Draws the rooms of one floor as cells and routes taps by mode. Each bind first resets the text
 * colour and background to the default look, and in BILL mode it then recolours rooms that have
 * outstanding bills. The click listener sends BILL mode to the room's bill list and AHOMEA mode to
 * the room detail screen; in any other mode a tap does nothing.
 */
package com.peldedor.worksheet.app.buildingmanager.roomlist;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.ahomea.AHomeAJumpUtils;
import com.peldedor.worksheet.app.bill.BillJumpUtils;
import com.peldedor.worksheet.app.buildingmanager.BuildingMgrType;

import java.util.List;

/**
 * 房间（一户一档）
 */
public class RoomItemAdapter extends BaseRVAdapter<FloorInfo.AHomeARoomInfo> {
    private BuildingMgrType buildingMgrType;
    public RoomItemAdapter(Context context, BuildingMgrType buildingMgrType, List<FloorInfo.AHomeARoomInfo> mData) {
        super(context, mData);
        this.buildingMgrType = buildingMgrType;
    }

    @Override
    protected void bindData(BaseViewHolder holder, final FloorInfo.AHomeARoomInfo item, int position) {
        // A null room leaves the cell exactly as it was last bound, including its old text and
        // click listener.
        if (item == null) {
            return;
        }
        TextView textView = holder.getView(R.id.tv_name);
        // The defaults are reset on each bind because recycled cells may still carry the red or
        // green styling of an earlier room.
        textView.setTextColor(mContext.getResources().getColor(R.color.textColor));
        textView.setBackgroundResource(R.drawable.shape_feise_kuang);
        textView.setText(StringUtils.nullToBar(item.busBuildingRoomName));
        if (buildingMgrType == BuildingMgrType.BILL) { //账单设置
            // Example: receivableFlag 1 with remainingFlag 1 gives white text on red, and
            // receivableFlag 1 with remainingFlag 0 gives white text on green. Any other
            // receivableFlag value keeps the default look.
            if (item.receivableFlag == 1) {//是否有未交账单（1:是,0:否）
                textView.setTextColor(mContext.getResources().getColor(R.color.white));
                if (item.remainingFlag == 1) {//是否全有未交账单（1:是,0:否）-红色显示
                    textView.setBackgroundResource(R.drawable.shape_red);
                } else {//部分缴费-绿色显示
                    textView.setBackgroundResource(R.drawable.shape_green);
                }
            } else { //白色
                textView.setTextColor(mContext.getResources().getColor(R.color.textColor));
                textView.setBackgroundResource(R.drawable.shape_feise_kuang);
            }
        }
        textView.setTag(item);
        // A new listener is set on each bind, so the captured item always matches the room
        // currently shown in this cell.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //账单类型跳转至房间账单列表，一户一档跳转至房间详情
                if (buildingMgrType == BuildingMgrType.BILL) {
                    BillJumpUtils.jumpToBillListActivity(mContext, item.busBuildingRoomId);
                } else if (buildingMgrType == BuildingMgrType.AHOMEA) {
                    AHomeAJumpUtils.jumpToAHomeADetailActivity(mContext, item.busBuildingRoomId, item.busBuildingRoomName);
                }
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_ahome_room_item;
    }
}
