/*
 * Inner adapter that renders one row per user, showing only the name; clicks come through the
 * BaseRVAdapter listener that SelectUserAdapter sets.
 */
package com.peldedor.worksheet.app.selectuser;

import android.content.Context;

import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.order.common.model.BusUser;

import java.util.List;

public class SelectUserItemAdapter extends BaseRVAdapter<BusUser> {

    public SelectUserItemAdapter(Context context, List<BusUser> data) {
        super(context, data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_select_user_adapter_item;
    }

    @Override
    protected void bindData(BaseViewHolder holder, BusUser data, int pos) {
        // The name is shown as is; the presenter's filter matches on this same field.
        holder.setText(R.id.tv_item_name, data.name);
    }
}
