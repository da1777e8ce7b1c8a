/*
 * Adapter over TreeNode items that gives each row view a SelectRoomViewHolder holding a text view
 * and a mark image bound from the row layout.
 */
package com.peldedor.worksheet.app.backlog.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.main.adapter.UMBaseAdapter;
import com.peldedor.worksheet.common.TreeNode;
import com.peldedor.worksheet.common.viewholder.ViewHolder;

import java.util.List;

public class TreeNodeAdapter extends UMBaseAdapter<TreeNode> {


    /**
     * The res layout must contain txt1 as a TextView and txt_mark as an ImageView, or creating a
     * holder throws.
     */
    public TreeNodeAdapter(Context context, List<TreeNode> list, int res) {
        super(context, list, res);
    }

    @Override
    protected ViewHolder getViewHolder(View itemView) {
        return new SelectRoomViewHolder(itemView);
    }

    @Override
    protected void fillData(TreeNode data, ViewHolder holder, final int position) {

    }

    class SelectRoomViewHolder extends ViewHolder {

        @BindView(R.id.txt1)
        TextView txt1;
        @BindView(R.id.txt_mark)
        ImageView txtMark;

        public SelectRoomViewHolder(View itemView) {
            super(itemView);
        }

    }
}
