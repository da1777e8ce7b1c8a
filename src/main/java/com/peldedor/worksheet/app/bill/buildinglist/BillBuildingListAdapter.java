/*
 * Binds each building unit to a grid cell showing its building and unit name, this month's
 * receivable summary and a receipt-versus-receivable progress bar.
 */
package com.peldedor.worksheet.app.bill.buildinglist;

import android.content.Context;
import android.widget.TextView;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.bill.BillProgressView;

import java.util.List;

public class BillBuildingListAdapter extends BaseRVAdapter<BillBuildingInfo.BusBuildingUnitBean> {
    public BillBuildingListAdapter(Context context, List<BillBuildingInfo.BusBuildingUnitBean> datas) {
        super(context, datas);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_bill_building_item;
    }

    @Override
    protected void bindData(BaseViewHolder holder, BillBuildingInfo.BusBuildingUnitBean data, int position) {
        TextView textView = (TextView) holder.getView(R.id.tv_name_str);
        textView.setText(StringUtils.nullToBar(data.busBuildingName)+"-"+StringUtils.nullToBar(data.busBuildingUnitName));
        TextView remark = (TextView) holder.getView(R.id.tv_remark);
        // A unit with no receivables this month shows a placeholder. Otherwise the cell shows the
        // amount plus receipt/receivable counts, e.g. 1200.0 with 3 of 5 paid gives
        // 应收：¥1200.0（3/5）.
        remark.setText(data.monthReceivableCount==0?"本月暂无":"应收：¥" + data.monthReceivableAmount + "（"+data.monthReceiptCount+"/"+data.monthReceivableCount+"）");
        BillProgressView progressView = (BillProgressView) holder.getView(R.id.progress_item);
        // This is set even when the count is zero, so the bar always reflects the unit's amounts.
        progressView.setProgress(data.monthReceiptAmount,data.monthReceivableAmount);
    }
}
