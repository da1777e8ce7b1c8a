/*
 * Binds each check item to a row of two TagTextViews. Both the short name and the full name go to
 * setSpecifiedTextsColor along with the current search keyword and the blue colour resource, with
 * nulls turned into empty strings. The full-name view is hidden when it equals the short name.
 */
package com.peldedor.worksheet.app.searchques;

import android.content.Context;
import android.view.View;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.TagTextView;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.common.tab.ChecksTabInfo;

import java.util.List;

public class ChooseCheckListAdapter extends BaseRVAdapter<ChecksTabInfo>
{
    /**
     * The keyword is fixed at construction, so a new search needs a new adapter, which is what
     * SearchQuesDescActivity.loadResult builds for each result.
     */
    private String keyWords;

    public ChooseCheckListAdapter(Context context, String keyWords, List<ChecksTabInfo> infos)
    {
        super(context, infos);
        this.keyWords = keyWords;
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.layout_choose_check_list_item;
    }

    @Override
    protected void bindData(BaseViewHolder holder, ChecksTabInfo data, int position)
    {
        TagTextView tv_name = holder.getView(R.id.tv_name);
        TagTextView tv_remark = holder.getView(R.id.tv_remark);

        tv_name.setSpecifiedTextsColor(StringUtils.nullToEmpty(data.itemName), StringUtils.nullToEmpty(keyWords), mContext.getResources().getColor(R.color.blue));
        tv_remark.setSpecifiedTextsColor(StringUtils.nullToEmpty(data.itemFullName), StringUtils.nullToEmpty(keyWords), mContext.getResources().getColor(R.color.blue));

        // INVISIBLE rather than GONE keeps the remark's space, so the row layout is the same
        // whether or not the remark shows.
        if (StringUtils.equalsStr(data.itemName, data.itemFullName))
        {
            tv_remark.setVisibility(View.INVISIBLE);
        } else
        {
            tv_remark.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean getAdapterTypeIsParent()
    {
        return true;
    }

}
