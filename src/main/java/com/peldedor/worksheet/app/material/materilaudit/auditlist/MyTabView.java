/*
 * Horizontal tab strip: it inflates layout_tabview, gives its RecyclerView a horizontal
 * LinearLayoutManager and runs ButterKnife binding on this view.
 */
package com.peldedor.worksheet.app.material.materilaudit.auditlist;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.peldedor.worksheet.R;

import java.util.List;

public class MyTabView extends LinearLayout {
    public MyTabView(Context context) {
        this(context,null);
    }

    public MyTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Inflated with no parent, and the code never adds the returned view to this layout.
        View view  = LayoutInflater.from(getContext()).inflate(R.layout.layout_tabview,null);
        RecyclerView recyclerView = (RecyclerView)view.findViewById(R.id.rv_tabview);
        LinearLayoutManager manager  = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        ButterKnife.bind(this, view);
    }
    /**
     * Adapter over plain strings using layout_tabview_item; bindData writes nothing into the row.
     */
    class MyAdapter extends BaseRVAdapter<String>{

        public MyAdapter(Context context, List<String> data) {
            super(context, data);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.layout_tabview_item;
        }

        @Override
        protected void bindData(BaseViewHolder holder, String data, int position) {

        }
    }
}
