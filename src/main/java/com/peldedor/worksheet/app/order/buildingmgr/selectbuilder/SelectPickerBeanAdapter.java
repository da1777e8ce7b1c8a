/*
 * Renders each contractor as a row with its name and, when set, its end date. BaseRVAdapter takes
 * the row layout from getLayoutId and calls bindData for each position.
 */
package com.peldedor.worksheet.app.order.buildingmgr.selectbuilder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.peldedor.worksheet.R;

import java.util.List;

public class SelectPickerBeanAdapter extends BaseRVAdapter<BuilderInfo.ContractorListBean> {
    public SelectPickerBeanAdapter(Context context, List<BuilderInfo.ContractorListBean> t) {
        super(context, t);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_select_builder;
    }

    @Override
    protected void bindData(BaseViewHolder holder, BuilderInfo.ContractorListBean data, int position) {
        holder.setText(R.id.tv_builder_name, data.contractorName);
        TextView tv_builder_time = (TextView) holder.getView(R.id.tv_builder_time);
        // Visibility is set on both branches because rows are reused; without the GONE branch a
        // recycled row could still show the previous contractor's date. A non-zero endDate is
        // formatted by DateUtils.getTime.
        if (data.endDate != 0) {
            tv_builder_time.setVisibility(View.VISIBLE);

            holder.setText(R.id.tv_builder_time, DateUtils.getTime(data.endDate));
        } else {
            tv_builder_time.setVisibility(View.GONE);
        }

    }
}
