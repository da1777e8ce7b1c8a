/*
 * Adapter that shows each WDZLInfo as a row with its type text and its content rendered
 * underlined.
 */
package com.peldedor.worksheet.app.ahomea.detail;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.peldedor.worksheet.R;

import java.util.List;

public class WDZLAdapter extends BaseRVAdapter<WDZLInfo> {
    public WDZLAdapter(Context context, List<WDZLInfo> data) {
        super(context, data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_wdzl_item;
    }

    @Override
    protected void bindData(BaseViewHolder holder, WDZLInfo entity, int position) {
        TextView typeTV = (TextView) holder.getView(R.id.tv_wdzl_type);
        typeTV.setText(StringUtils.nullToEmpty(entity.type));
        TextView contentTV = (TextView) holder.getView(R.id.tv_wdzl_content);
        // The content is wrapped in <u> tags and parsed by Html.fromHtml, so the underline comes
        // from HTML markup. Any HTML already inside content is interpreted as markup rather than
        // shown literally.
        contentTV.setText(Html.fromHtml("<u>" + StringUtils.nullToEmpty(entity.content) + "</u>"));
    }
}
