/*
 * Adapter over BusUser rows. It creates a BusUserViewHolder for each row view and fills it with
 * the user's name, showing the mark image only when that user's isSelect flag is set.
 */
package com.peldedor.worksheet.app.backlog.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.main.adapter.UMBaseAdapter;
import com.peldedor.worksheet.app.order.common.model.BusUser;
import com.peldedor.worksheet.common.viewholder.ViewHolder;

import java.util.List;

public class SelectBusUserAdapter extends UMBaseAdapter<BusUser> {


    public SelectBusUserAdapter(Context context, List<BusUser> list, int res) {
        super(context, list, res);
    }

    @Override
    protected void fillData(BusUser data, ViewHolder holder, final int position) {
        BusUserViewHolder busUserViewHolder = (BusUserViewHolder) holder;
        busUserViewHolder.txt1.setText(data.name);
        // Both branches set visibility, so the mark depends only on this user's flag, whatever
        // state the row view had before.
        if (data.isSelect) {
            busUserViewHolder.txtMark.setVisibility(View.VISIBLE);
        } else {
            busUserViewHolder.txtMark.setVisibility(View.GONE);
        }
    }

    @Override
    protected ViewHolder getViewHolder(View itemView) {
        return new BusUserViewHolder(itemView);
    }

    /**
     * Field names and types must match the generated binding class, which assigns txt1 and txtMark
     * directly.
     */
    class BusUserViewHolder extends ViewHolder {

        @BindView(R.id.txt1)
        TextView txt1;
        @BindView(R.id.txt_mark)
        ImageView txtMark;

        public BusUserViewHolder(View itemView) {
            super(itemView);
        }

    }
}
