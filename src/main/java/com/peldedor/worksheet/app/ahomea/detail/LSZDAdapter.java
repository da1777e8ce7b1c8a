/*
 * Binds each HistoryOrderBean from a RoomInfo response to one row of the layout_ahome_lszd layout,
 * showing the amount, the receipt date, the fee item name and the receivable period.
 */
package com.peldedor.worksheet.app.ahomea.detail;

import android.content.Context;

import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.peldedor.worksheet.R;

import java.util.List;

public class LSZDAdapter extends BaseRVAdapter<RoomInfo.HistoryOrderBean> {

    public LSZDAdapter(Context context, List<RoomInfo.HistoryOrderBean> dataList) {
        super(context, dataList);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_ahome_lszd;
    }

    @Override
    protected void bindData(BaseViewHolder holder, RoomInfo.HistoryOrderBean entity, int position) {
        // Plain string concatenation is used, so the amount appears after the ¥ sign exactly as
        // the receiptAmount string holds it, with no number formatting.
        holder.setText(R.id.tv_lszd_money, "¥" + entity.receiptAmount);
        holder.setText(R.id.tv_lszd_time, DateUtils.format(entity.receiptData, "yyyy/MM/dd"));
        holder.setText(R.id.tv_lszd_wyf, entity.feesItemName);
        // The period is the begin and end timestamps, each passed through DateUtils.getTime,
        // joined with 至 between them.
        holder.setText(R.id.tv_lszd_zdzq,
                DateUtils.getTime(entity.receivableBeginDate) + "至" + DateUtils.getTime(entity.receivableEndDate));
    }
}
