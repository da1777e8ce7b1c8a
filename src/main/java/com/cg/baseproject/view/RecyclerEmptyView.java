/*
 * A LinearLayout that wraps a vertical RecyclerView and an empty-state panel holding a hint text,
 * both inflated from a layout resource, and shows only one of them at a time. The constructor
 * reads the hint attribute, inflates the layout and then sets up the layout manager. setAdapter
 * shows the list or the panel from the adapter's current datas. setList needs an adapter already
 * set, because without one it only shows the panel.
 */
package com.cg.baseproject.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cg.baseproject.R;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 带有空showView的RecyclerView
 */

public class RecyclerEmptyView<T> extends LinearLayout {
    private RecyclerView contentRV;
    private BaseRVAdapter<T> adapter;

    private TextView emptyTV;
    private LinearLayout emptyLL;

    public RecyclerEmptyView(Context context) {
        this(context, null);
    }

    public RecyclerEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Only the rvEmptyHit string is needed, so the TypedArray is recycled as soon as it has
        // been read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RecyclerEmptyView);
        String emptyHit = typedArray.getString(R.styleable.RecyclerEmptyView_rvEmptyHit);
        typedArray.recycle();

        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_recycler_empty_view, this);
        emptyTV = (TextView) view.findViewById(R.id.tv_empty_hit);
        contentRV = (RecyclerView) view.findViewById(R.id.rv_empty);
        emptyLL = (LinearLayout) view.findViewById(R.id.ll_rv_empty);
        // A missing or empty attribute falls back to the built-in default hint text.
        emptyTV.setText(StringUtils.isEmpty(emptyHit)? "暂无数据": emptyHit);

        ButterKnife.bind(this, view);
        init();
    }

    private void init() {
        // Overriding the default params makes each item span the full width and wrap its height.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        contentRV.setLayoutManager(layoutManager);
    }


    public void setAdapter(BaseRVAdapter<T> adapter) {
        // A null adapter is ignored, and any previously set adapter and the current visibility
        // stay as they were.
        if (adapter == null) {
            return;
        }
        this.adapter = adapter;
        contentRV.setAdapter(adapter);

        // Visibility follows the adapter's datas at the moment it is attached; for example, an
        // adapter with an empty datas list shows the empty panel.
        if (ListUtils.isNotEmpty(adapter.datas)) {
            contentRV.setVisibility(VISIBLE);
            emptyLL.setVisibility(GONE);
        } else {
            contentRV.setVisibility(GONE);
            emptyLL.setVisibility(VISIBLE);
        }
    }

    public void setList(List<T> list) {
        // A null or empty list, or a call made before setAdapter, only shows the empty panel and
        // leaves the adapter's old datas in place.
        if (ListUtils.isNotEmpty(list) && adapter != null) {
            contentRV.setVisibility(VISIBLE);
            emptyLL.setVisibility(GONE);

            // The adapter gets a fresh ArrayList copy, so later edits to the caller's list do not
            // reach it until setList is called again.
            adapter.datas = new ArrayList<>();
            adapter.datas.addAll(list);
            adapter.notifyDataSetChanged();
        } else {
            contentRV.setVisibility(GONE);
            emptyLL.setVisibility(VISIBLE);
        }

    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {

    }

}
