/*
 * Fills one maintenance-record row per EquipTask: creation time, result label, user name and
 * task-type label go into four text views. A state icon is shown only for faulty results.
 */
package com.peldedor.worksheet.app.device.devicerecord;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.equip.entity.EquipTask;

import java.util.List;

public class DeviceRecordAdapter extends BaseRVAdapter<EquipTask> {

    public DeviceRecordAdapter(Context context, List<EquipTask> list) {
        super(context, list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_maintain;
    }

    @Override
    protected void bindData(BaseViewHolder holder, EquipTask data, int position) {
        ((TextView) holder.getView(R.id.txt1)).setText(data.getCreateTime());
        String state;
        // Only result 0 counts as normal; any other value, for example 1 or -1, shows the fault
        // label and the iv_state icon. Visibility is set in both branches because a recycled
        // holder keeps the previous row's setting.
        if (data.getResult() == 0) {
            state = "检查正常";
            holder.getView(R.id.iv_state).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.iv_state).setVisibility(View.VISIBLE);
            state = "有故障";
        }
        ((TextView) holder.getView(R.id.txt2)).setText(state);
        ((TextView) holder.getView(R.id.txt3)).setText(data.getUserName());

        // taskType 1 is labelled maintenance. Every other value, including 0, is labelled
        // inspection.
        String type = data.taskType == 1 ? "设备维保" : "设备巡检";
        ((TextView) holder.getView(R.id.txt4)).setText(type);
    }

}
