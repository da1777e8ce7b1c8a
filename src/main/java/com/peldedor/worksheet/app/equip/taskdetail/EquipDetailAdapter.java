/*
 * Binds each CheckItem to one check-item row: the name is always shown, and the state label
 * appears only for checkResult 2 (red, abnormal) or 1 (normal text colour, normal). Any other
 * value leaves the label hidden.
 */
package com.peldedor.worksheet.app.equip.taskdetail;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.order.common.model.CheckItem;

import java.util.List;

public class EquipDetailAdapter extends BaseRVAdapter<CheckItem> {
    public EquipDetailAdapter(Context context, List<CheckItem> list) {
        super(context, list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_equip_checkitem_item;
    }

    @Override
    protected void bindData(BaseViewHolder holder, CheckItem item, int position) {
        holder.setText(R.id.tv_checkitem, item.checkItemName);
        TextView stateTV = (TextView) holder.getView(R.id.tv_check_state);
        // The label is hidden first because rows are reused. Without this reset, a row reused for
        // an item whose result is neither 1 nor 2 would keep the previous item's label and colour.
        stateTV.setVisibility(View.GONE);
        if (item.checkResult == 2) {
            stateTV.setVisibility(View.VISIBLE);
            stateTV.setTextColor(mContext.getResources().getColor(R.color.red));
            stateTV.setText("异常");
        } else if (item.checkResult == 1) {
            stateTV.setVisibility(View.VISIBLE);
            stateTV.setTextColor(mContext.getResources().getColor(R.color.textColor));
            stateTV.setText("正常");
        }
    }
}
