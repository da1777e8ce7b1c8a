/*
 * Renders each permission module as a row with its name above a four-column grid of its child
 * services. A tap on a child is forwarded to the single ServiceItemClick set by the screen. Every
 * bind builds a new grid layout manager and AppServiceAdapter, so a recycled row always shows its
 * current module's children.
 */
package com.peldedor.worksheet.app.main.appservice;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.common.model.UserPermisionInfo;

import java.util.List;

class MoudleAdapter extends BaseRVAdapter<UserPermisionInfo.ModuleListBean> {

    public MoudleAdapter(Context context, List<UserPermisionInfo.ModuleListBean> datas) {
        super(context, datas);
    }

    /**
     * Read when a tap happens, not when a row is bound, so it can be set after construction; if it
     * is null, taps are ignored.
     */
    private ServiceItemClick itemClick;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_appservice_moudle_item;
    }

    @Override
    protected void bindData(BaseViewHolder holder, final UserPermisionInfo.ModuleListBean mainPermision, int position) {

        RecyclerView rv = (RecyclerView) holder.getView(R.id.rv_service);

        rv.setLayoutManager(new GridLayoutManager(mContext, 4));

        TextView nameTV = (TextView) holder.getView(R.id.tv_moudle_name);
        nameTV.setText(StringUtils.nullToEmpty(mainPermision.moduleName));

        // The adapter gets the module's children list directly, so the tapped position indexes
        // that same list below.
        AppServiceAdapter adapter = new AppServiceAdapter(mContext, mainPermision.children);

        adapter.setOnItemClickListner(new OnItemClickListner() {
            @Override
            public void onItemClickListner(View view, final int position) {
                if (itemClick != null) {
                    // Passes the parent module's code together with the tapped child entry.
                    itemClick.onClick(mainPermision.moduleCode, mainPermision.children.get(position));
                }
            }
        });

        rv.setAdapter(adapter);
    }


    public void setServiceItemClick(ServiceItemClick itemClick) {
        this.itemClick = itemClick;
    }

    interface ServiceItemClick {
        void onClick(long moudleCode, UserPermisionInfo.ModuleListBean.ChildrenBean item);
    }
}
