/*
 * Shows each DeviceRepairTabInfo as one row of layout_device_repair_item, filling its name,
 * location, remark and code into four text views. The activity sets the click and long-click
 * listeners on each new instance it creates.
 */
package com.peldedor.worksheet.app.devicerepair;

import android.content.Context;
import android.widget.TextView;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.common.tab.DeviceRepairTabInfo;

import java.util.List;

public class DeviceRepairAdapter extends BaseRVAdapter<DeviceRepairTabInfo> {

    public DeviceRepairAdapter(Context context, List<DeviceRepairTabInfo> datas) {
        super(context, datas);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_device_repair_item;
    }

    /**
     * Each null field becomes an empty string before it is set, and the position is not used.
     */
    @Override
    protected void bindData(BaseViewHolder holder, DeviceRepairTabInfo data, int position) {
        ((TextView)holder.getView(R.id.tv_name)).setText(StringUtils.nullToEmpty(data.name));
        ((TextView)holder.getView(R.id.tv_location)).setText(StringUtils.nullToEmpty(data.location));
        ((TextView)holder.getView(R.id.tv_remark)).setText(StringUtils.nullToEmpty(data.remark));
        ((TextView)holder.getView(R.id.tv_number)).setText(StringUtils.nullToEmpty(data.code));

    }
}
