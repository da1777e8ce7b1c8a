/*
 * Binds each patrol record of the detail screen into item_decorate_detail, showing its status as
 * text and colour together with its upload time.
 */
package com.peldedor.worksheet.app.decorate.detail;

import android.content.Context;
import android.widget.TextView;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.peldedor.worksheet.R;

import java.util.List;

public class DecorateDetailAdapter extends BaseRVAdapter<DecorateDetailEntity.DataBean> {

    public DecorateDetailAdapter(Context context, List<DecorateDetailEntity.DataBean> data) {
        super(context, data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_decorate_detail;
    }

    @Override
    protected void bindData(BaseViewHolder holder, DecorateDetailEntity.DataBean item, int position) {
        // 记录状态(0 正常，1 异常)
        TextView statusTV = (TextView) holder.getView(R.id.tvStatus);
        // Code "0" gives black 正常 and "1" red 异常; any other code sets neither, so a recycled row
        // keeps the status text and colour of the record it showed before.
        if (StringUtils.equalsStr(item.patrolStatusCode,"0")) {
            statusTV.setText("正常");
            statusTV.setTextColor(mContext.getResources().getColor(R.color.black));
        } else if (StringUtils.equalsStr(item.patrolStatusCode,"1")) {
            statusTV.setText("异常");
            statusTV.setTextColor(mContext.getResources().getColor(R.color.red));
        }
        holder.setText(R.id.tvTime, StringUtils.nullToBar(item.createTime));
    }
}
