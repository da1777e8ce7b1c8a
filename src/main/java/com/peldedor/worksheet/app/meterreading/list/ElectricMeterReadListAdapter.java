/*
 * Binds each electric meter record to one row of the shared meter-read list layout. Each row shows
 * the meter number, current usage, name, address and current reading date.
 */
package com.peldedor.worksheet.app.meterreading.list;

import android.content.Context;

import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.meterreading.tabble.ElectricMeterRecordTab;

import java.util.List;

public class ElectricMeterReadListAdapter extends BaseRVAdapter<ElectricMeterRecordTab> {

    public ElectricMeterReadListAdapter(Context context, List<ElectricMeterRecordTab> list) {
        super(context, list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_meter_read;
    }

    @Override
    protected void bindData(BaseViewHolder holder, ElectricMeterRecordTab item, int position) {
        holder.setText(R.id.tvNo, "表号：" + item.electricMeterNumber);
        // Usage is shown as stored, with no label prefix, unlike the meter number above.
        holder.setText(R.id.tvAmount, item.meterCurrentUse);
        holder.setText(R.id.tvName, item.electricMeterName);
        holder.setText(R.id.tvLocate, item.electricMeterAddress);
        // Formatted with DateUtils.getDetailTime, matching the date format on the detail screen.
        holder.setText(R.id.tvTime, DateUtils.getDetailTime(item.meterCurrentDate));
    }
}
