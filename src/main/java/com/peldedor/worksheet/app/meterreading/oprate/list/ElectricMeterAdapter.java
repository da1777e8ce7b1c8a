/*
 * Binds each electric meter record to one row of the shared meter layout, showing the name with
 * the number in parentheses, then the address. The row divider is hidden on the last row, and a
 * check mark shows only on the row whose index equals selectPosition.
 */
package com.peldedor.worksheet.app.meterreading.oprate.list;

import android.content.Context;
import android.view.View;

import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.meterreading.tabble.ElectricMeterInfoTab;

import java.util.List;

public class ElectricMeterAdapter  extends BaseRVAdapter<ElectricMeterInfoTab> {

    /**
     * Index of the highlighted row. The value -1 matches no row, so no check mark appears.
     */
    public int selectPosition = -1;

    public ElectricMeterAdapter(Context context, List<ElectricMeterInfoTab> data) {
        super(context, data);
    }

    @Override
    protected void bindData(BaseViewHolder holder, ElectricMeterInfoTab item, int position) {
        holder.setText(R.id.tvNo, item.electricMeterName+"("+item.electricMemterNumber+")");
        holder.setText(R.id.tvAddress, item.electricMeterAddress);
        holder.getView(R.id.lineBg).setVisibility(position==datas.size()-1?View.GONE:View.VISIBLE);

        holder.getView(R.id.ivCheck).setVisibility(position==selectPosition?View.VISIBLE:View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_meter_type;
    }
}
