/*
 * Outer adapter of the history bill list: it hands each ReceiptYearBean to the YearBillView in its
 * row, which shows the year header and its own month list.
 */
package com.peldedor.worksheet.app.ahomea.historybill;

import android.content.Context;

import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.peldedor.worksheet.R;

import java.util.List;

/**
 * 历史年账单
 */

public class YearBillAdapter extends BaseRVAdapter<HistoryBillEntity.ReceiptYearBean> {

    public YearBillAdapter(Context context, List<HistoryBillEntity.ReceiptYearBean> data) {
        super(context, data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_hisoty_bill_year_item;
    }

    @Override
    protected void bindData(BaseViewHolder holder, HistoryBillEntity.ReceiptYearBean entity, int position) {

        YearBillView yearBillView = (YearBillView) holder.getView(R.id.yearView);
        // Rows are recycled, so setData runs again on reused views and replaces the nested adapter
        // each time.
        yearBillView.setData(entity);
    }
}
