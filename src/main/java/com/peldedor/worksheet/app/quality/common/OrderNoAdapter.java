/*
 * Recycler view adapter that shows a list of strings, one per row, by inflating
 * layout_orderno_item and writing each string into that row's tv_order_no text view.
 */
package com.peldedor.worksheet.app.quality.common;

import android.content.Context;

import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.peldedor.worksheet.R;

import java.util.List;

public class OrderNoAdapter extends BaseRVAdapter<String> {

    public OrderNoAdapter(Context context, List<String> datas) {
        super(context, datas);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_orderno_item;
    }

    @Override
    protected void bindData(BaseViewHolder holder, String item, int position) {
        holder.setText(R.id.tv_order_no, item);
    }
}
