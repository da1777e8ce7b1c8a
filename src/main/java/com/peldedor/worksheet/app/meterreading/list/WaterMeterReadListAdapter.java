/*
 * Renders each WaterMeterRecordTab with the layout_meter_read row. It fills in the meter number
 * after a fixed label, the current usage, the name, the address and the formatted reading time;
 * the position argument is not used.
 */
package com.peldedor.worksheet.app.meterreading.list;

import android.content.Context;

import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.meterreading.tabble.WaterMeterRecordTab;

import java.util.List;

public class WaterMeterReadListAdapter extends BaseRVAdapter<WaterMeterRecordTab> {
    public WaterMeterReadListAdapter(Context context, List<WaterMeterRecordTab> data) {
        super(context, data);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_meter_read;
    }

    @Override
    protected void bindData(BaseViewHolder holder, WaterMeterRecordTab item, int i) {
        holder.setText(R.id.tvNo, "表号：" + item.waterMeterNumber);
        holder.setText(R.id.tvAmount, item.meterCurrentUse);
        holder.setText(R.id.tvName, item.waterMeterName);
        holder.setText(R.id.tvLocate, item.waterMeterAddress);
        // meterCurrentDate is the same field the presenter sorts on, formatted here by
        // DateUtils.getDetailTime for display.
        holder.setText(R.id.tvTime, DateUtils.getDetailTime(item.meterCurrentDate));
    }
}
