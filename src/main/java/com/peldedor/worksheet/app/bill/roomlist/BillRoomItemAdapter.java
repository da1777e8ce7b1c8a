/*
 * Binds one room cell in a floor's four-column grid, colours it by the room's month amounts and
 * opens that room's bill list on tap. Each bind first resets the text colours and the background
 * to the default border style, because a recycled cell may still carry the red or green of an
 * earlier room.
 */
package com.peldedor.worksheet.app.bill.roomlist;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.bill.BillJumpUtils;

import java.util.List;

/**
 * 账单子项Item
 *
 */

public class BillRoomItemAdapter extends BaseRVAdapter<BillRoomInfo.BusBuildingFloorBean.BusBuildingRoomBean> {
    public BillRoomItemAdapter(Context context, List<BillRoomInfo.BusBuildingFloorBean.BusBuildingRoomBean> list) {
        super(context, list);
    }

    @Override
    protected void bindData(BaseViewHolder holder, final BillRoomInfo.BusBuildingFloorBean.BusBuildingRoomBean data, int pos) {
        if (data == null) {
            return;
        }
        LinearLayout ll_content = holder.getView(R.id.ll_content);
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_item_money = holder.getView(R.id.tv_item_money);
        tv_name.setTextColor(mContext.getResources().getColor(R.color.textColor));
        tv_item_money.setTextColor(mContext.getResources().getColor(R.color.textColor));

        ll_content.setBackgroundResource(R.drawable.shape_feise_kuang);

        tv_name.setText(StringUtils.nullToBar(data.busBuildingRoomName));
        // Only rooms with a positive receivable get a coloured cell and an amount; zero or
        // negative receivable keeps the default look.
        if (data.receivableAmount > 0) {
            tv_name.setTextColor(mContext.getResources().getColor(R.color.white));
            tv_item_money.setTextColor(mContext.getResources().getColor(R.color.white));
            //红色为欠费，绿色为完全缴清
            ll_content.setBackgroundResource(data.remainingAmount > 0 ? R.drawable.shape_red : R.drawable.shape_green);

            // Shows the outstanding amount when it is non-zero, otherwise the paid amount:
            // remaining 0 with receipt 120.5 gives "¥120.5", while remaining 30 gives "¥30.0" on a
            // red cell, since the double is concatenated as is.
            tv_item_money.setText("¥" + (data.remainingAmount != 0 ? data.remainingAmount : data.receiptAmount));
        } else {
            tv_name.setTextColor(mContext.getResources().getColor(R.color.textColor));
            tv_item_money.setTextColor(mContext.getResources().getColor(R.color.textColor));
            //无应收账单，默认边框背景
            ll_content.setBackgroundResource(R.drawable.shape_feise_kuang);
        }
        // The whole bean is kept as the view's tag, but the click handler below passes only
        // busBuildingRoomId to BillJumpUtils.
        ll_content.setTag(data);
        ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BillJumpUtils.jumpToBillListActivity(mContext, data.busBuildingRoomId);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_bill_room_item;
    }
}
