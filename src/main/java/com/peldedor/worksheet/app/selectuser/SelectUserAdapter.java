/*
 * Outer list adapter: each row shows an organ's name and holds its own nested list of users backed
 * by SelectUserItemAdapter. A tap on a nested user is mapped back to that organ's user list and
 * passed to the one OnItemContentItemClick listener the activity sets.
 */
package com.peldedor.worksheet.app.selectuser;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.backlog.entity.Organ;
import com.peldedor.worksheet.app.order.common.model.BusUser;

import java.util.List;

public class SelectUserAdapter extends BaseRVAdapter<Organ> {

    /**
     * Optional; taps are dropped while it is null.
     */
    private OnItemContentItemClick click;

    public void setOnItemContentItemClick(OnItemContentItemClick click) {
        this.click = click;
    }

    public SelectUserAdapter(Context context, List<Organ> data) {
        super(context, data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_select_user_item;
    }

    @Override
    protected void bindData(BaseViewHolder holder, Organ data, int pos) {
        holder.setText(R.id.tv_name, data.name);

        // Each bind gives the recycled inner RecyclerView a new layout manager and adapter,
        // replacing whatever the previous organ left there.
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.rv_user);
        LinearLayoutManager manager = new LinearLayoutManager(mContext) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);

        SelectUserItemAdapter adapter = new SelectUserItemAdapter(mContext, data.userList);
        adapter.setOnItemClickListner(new OnItemClickListner() {
            @Override
            public void onItemClickListner(View view, int position) {
                if (click != null) {
                    // position indexes the inner adapter's data, which is this same data.userList,
                    // so the two stay aligned.
                    click.onClick(data.userList.get(position));
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Receives the tapped user rather than a position, so the activity needs no index mapping.
     */
    public interface OnItemContentItemClick {
        void onClick(BusUser user);
    }
}
