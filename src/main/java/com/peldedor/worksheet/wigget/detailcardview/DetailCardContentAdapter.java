/*
 * Lists plain strings, one per row, each written into the item layout's tv_card_content text;
 * DetailCardAdapter uses it for text items, where an empty list arrives as a single dash.
 */
package com.peldedor.worksheet.wigget.detailcardview;

import android.content.Context;

import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.peldedor.worksheet.R;

import java.util.List;

public class DetailCardContentAdapter extends BaseRVAdapter<String> {
    public DetailCardContentAdapter(Context context, List<String> dataList) {
        super(context, dataList);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_detail_card_item_item;
    }

    @Override
    protected void bindData(BaseViewHolder holder, String data, int position) {
        holder.setText(R.id.tv_card_content,data);
    }
}
