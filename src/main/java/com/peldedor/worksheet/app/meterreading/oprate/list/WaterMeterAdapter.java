/*
 * Binds each water meter record to a row of the shared meter layout, showing the name with the
 * number in parentheses, then the address. The divider is hidden on the final row. The check mark
 * shows only where the row index equals selectPosition, which the list screen sets on a tap and
 * resets on refresh.
 */
package com.peldedor.worksheet.app.meterreading.oprate.list;

import android.content.Context;
import android.view.View;

import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.meterreading.tabble.WaterMeterInfoTab;

import java.util.List;

public class WaterMeterAdapter extends BaseRVAdapter<WaterMeterInfoTab> {

    public int selectPosition = -1;

    public WaterMeterAdapter(Context context, List<WaterMeterInfoTab> data) {
        super(context, data);
    }

    @Override
    protected void bindData(BaseViewHolder holder, WaterMeterInfoTab item, int position) {
        holder.setText(R.id.tvNo, item.waterMeterName+"("+item.waterMemterNumber+")");
        holder.setText(R.id.tvAddress, item.waterMeterAddress);
        holder.getView(R.id.lineBg).setVisibility(position==datas.size()-1?View.GONE:View.VISIBLE);

        holder.getView(R.id.ivCheck).setVisibility(position==selectPosition?View.VISIBLE:View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_meter_type;
    }
}
