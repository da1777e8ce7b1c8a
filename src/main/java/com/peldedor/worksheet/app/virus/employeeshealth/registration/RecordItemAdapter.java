/*
 * Draws one temperature reading: its time, the value with ℃ appended, and a state label.
 * temperatureErrorFlag 0 shows 正常 in green, and any other value shows 异常 in red.
 */
package com.peldedor.worksheet.app.virus.employeeshealth.registration;

import android.content.Context;
import android.widget.TextView;

import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.peldedor.worksheet.R;

import java.util.List;

public class RecordItemAdapter extends BaseRVAdapter<HealthEntity.CheckRecordBean.RecordBean> {
    public RecordItemAdapter(Context context, List<HealthEntity.CheckRecordBean.RecordBean> list) {
        super(context, list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_health_record_item_item;
    }


    @Override
    protected void bindData(BaseViewHolder holder, HealthEntity.CheckRecordBean.RecordBean item, int position) {
        holder.setText(R.id.tv_item_time, item.checkTime);
        // A value of "36.5" is shown as "36.5℃".
        holder.setText(R.id.tv_item_wendu, item.checkTemperature + "℃");

        TextView stateTV = holder.getView(R.id.tv_item_state);
        // Both branches set text and colour, so a recycled view never keeps the previous row's
        // state.
        if (item.temperatureErrorFlag == 0) {//正常
            stateTV.setText("正常");
            stateTV.setTextColor(mContext.getResources().getColor(R.color.green));
        } else {
            stateTV.setText("异常");
            stateTV.setTextColor(mContext.getResources().getColor(R.color.red));
        }

    }
}
