/*
 * Shows one row per check date, each with its own nested vertical list of that day's readings
 * drawn by RecordItemAdapter. BaseRVAdapter supplies the list, the context and the view holders,
 * while this class gives the row layout and binds each CheckRecordBean.
 */
package com.peldedor.worksheet.app.virus.employeeshealth.registration;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.peldedor.worksheet.R;

import java.util.List;

public class RecordAdapter extends BaseRVAdapter<HealthEntity.CheckRecordBean> {
    public RecordAdapter(Context context, List<HealthEntity.CheckRecordBean> list) {
        super(context, list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_health_record_item;
    }


    @Override
    protected void bindData(BaseViewHolder holder, HealthEntity.CheckRecordBean item, int position) {

        holder.setText(R.id.tv_record_time, item.checkDate);

        // A new layout manager and a new adapter are set on every bind, so a recycled row drops
        // the previous day's readings.
        RecyclerView recordListRV = holder.getView(R.id.rv_item);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recordListRV.setLayoutManager(linearLayoutManager);

        recordListRV.setAdapter(new RecordItemAdapter(mContext, item.record));
    }
}
