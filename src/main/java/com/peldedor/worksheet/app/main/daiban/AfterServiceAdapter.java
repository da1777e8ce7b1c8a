/*
 * Renders each to-do entry (a DaiBanBean) into an item_afterservice row with a title taken from
 * the type name, the remark, a count badge, an icon and an optional load button. BaseRVAdapter
 * calls bindData for each row. The button's label and visibility come from the bean's LoadState,
 * and taps on it are passed, with that row's bean, to the LoadClick installed by setLoadClick.
 */
package com.peldedor.worksheet.app.main.daiban;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.common.model.constant.LoadState;

import java.util.List;

/**
 * 待办
 */
public class AfterServiceAdapter extends BaseRVAdapter<DaiBanBean> {

    /**
     * Receives load-button taps; while it is null, taps are ignored.
     */
    private LoadClick loadClick;

    public AfterServiceAdapter(Context context, List<DaiBanBean> list) {
        super(context, list);
    }

    @Override
    protected void bindData(BaseViewHolder holder, final DaiBanBean bean, final int position) {
        //标题
        ((TextView) holder.getView(R.id.txt1)).setText(StringUtils.nullToEmpty(bean.daiBanType.getName()));
        //详情
        ((TextView) holder.getView(R.id.txt2)).setText(StringUtils.nullToEmpty(bean.remark));
        //数量
        int number = bean.total;
        // The badge hides at zero, e.g. total 3 shows "3" and total 0 shows nothing.
        holder.getView(R.id.tv_number).setVisibility(number == 0 ? View.GONE : View.VISIBLE);
        ((TextView) holder.getView(R.id.tv_number)).setText(String.valueOf(number));
        TextView loadTXT = (TextView) holder.getView(R.id.txt_download);

        LoadState loadState = bean.loadState;

        // Rows are recycled, so the button is hidden first and shown again only for UP_LOAD,
        // UPDATE or DOWN; DEFAULT and any other state stay hidden.
        loadTXT.setVisibility(View.GONE);
        loadTXT.setTag(position);
        switch (loadState) {
            case UP_LOAD:
                loadTXT.setVisibility(View.VISIBLE);
                loadTXT.setText("上传");
                break;
            case UPDATE:
                loadTXT.setVisibility(View.VISIBLE);
                loadTXT.setText("更新");
                break;
            case DOWN:
                loadTXT.setVisibility(View.VISIBLE);
                loadTXT.setText("下载");
                break;
            default:
                loadTXT.setVisibility(View.GONE);
                break;
        }
        //图标
        ((ImageView) holder.getView(R.id.img)).setImageResource(bean.iconId);

        // The listener captures the bean bound here, so the callback gets this row's bean; each
        // bind replaces the previous listener.
        loadTXT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();
                if (loadClick != null) {
                    loadClick.clickLoad(v, bean);
                }
            }
        });

    }

    public void setLoadClick(LoadClick loadClick) {
        this.loadClick = loadClick;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_afterservice;
    }

    public interface LoadClick {
        void clickLoad(View v, DaiBanBean bean);
    }
}
