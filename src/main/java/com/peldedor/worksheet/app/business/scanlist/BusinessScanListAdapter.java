/*
 * Binds each equity row into the scan list item layout. It sets the texts for count, discount,
 * name and discounted price, strikes through the original value, and loads the image by URL.
 */
package com.peldedor.worksheet.app.business.scanlist;

import android.content.Context;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.cg.baseproject.utils.GlideUtil;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.peldedor.worksheet.R;

import java.util.List;

public class BusinessScanListAdapter extends BaseRVAdapter<BusinessListEntity.ListBean> {
    public BusinessScanListAdapter(Context context, List<BusinessListEntity.ListBean> list) {
        super(context, list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_business_scan_list_item;
    }

    @Override
    protected void bindData(BaseViewHolder holder, BusinessListEntity.ListBean o, int position) {
        holder.setText(R.id.tv_count, o.frequency);
        holder.setText(R.id.tv_zk, o.discountValue);
        holder.setText(R.id.tv_title, o.equityName);
        // Price text is the currency sign followed by afterDiscount, so "99" shows as ￥99.
        holder.setText(R.id.tv_xj, "￥" + o.afterDiscount);
        TextView tvOld = (TextView) holder.getView(R.id.tv_zkq);
        // The flag is set on every bind because item views are reused, which keeps each recycled
        // view struck through.
        tvOld.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvOld.setText(StringUtils.nullToBar(o.equityValue));
        ImageView ivIcon = (ImageView) holder.getView(R.id.iv_icon);
        // Image loads through GlideUtil with the adapter's context.
        GlideUtil.load(mContext, o.equityDesignNoUrl, ivIcon);
    }
}
