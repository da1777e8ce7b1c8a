/*
 * Binds HistoryBillInfo rows inside one year card, reusing the layout_ahome_lszd row layout that
 * LSZDAdapter also uses.
 */
package com.peldedor.worksheet.app.ahomea.historybill;

import android.content.Context;

import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.peldedor.worksheet.R;

import java.util.List;

public class MonthBillAdapter extends BaseRVAdapter<HistoryBillInfo> {
    public MonthBillAdapter(Context context, List<HistoryBillInfo> data) {
        super(context, data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_ahome_lszd;
    }

    @Override
    protected void bindData(BaseViewHolder holder, HistoryBillInfo entity, int position) {
        holder.setText(R.id.tv_lszd_money, "¥" + entity.receiptAmount);
        // Only the month and day are shown because the enclosing YearBillView already shows the
        // year. LSZDAdapter uses yyyy/MM/dd for the same field.
        holder.setText(R.id.tv_lszd_time, DateUtils.format(entity.receiptData, "MM/dd"));
        holder.setText(R.id.tv_lszd_wyf, entity.feesItemName);
        // The begin and end dates are each formatted by DateUtils.getTime and joined with 至.
        holder.setText(R.id.tv_lszd_zdzq,
                DateUtils.getTime(entity.receivableBeginDate) + "至" + DateUtils.getTime(entity.receivableEndDate));
    }
}
