/*
 * FrameLayout that puts a RecyclerView inside a MaterialRefreshLayout and lays a centered
 * empty-state TextView over it. Callers first call setOnRefreshListenner to attach the adapter and
 * the callback. Pull-down and pull-up gestures are then forwarded as onRefresh and onLoadMore. The
 * caller answers each one with setList, which stops both indicators and either replaces the
 * adapter's data or appends to it. refreshEmpty runs after each adapter, data or flag change, so
 * the empty text follows the adapter's item count.
 */
package com.cg.baseproject.view.refreshview;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cg.baseproject.refreshview.MaterialRefreshLayout;
import com.cg.baseproject.refreshview.MaterialRefreshListener;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 可下拉刷新、上拉加载更多的列表。
 * 刷新和加载由调用方请求数据，结果通过setList交回：刷新时替换列表，加载更多时追加在后面。
 */
public class RefreshListView<T> extends FrameLayout {

    private MaterialRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private TextView emptyTV;

    private BaseRVAdapter<T> adapter;
    private OnRefreshListViewListenner<T> listenner;
    /**
     * Read together with the item count in refreshEmpty; the text only shows when this is true and
     * the list is empty.
     */
    private boolean isShowEmpty = true;

    public RefreshListView(Context context) {
        this(context, null);
    }

    public RefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);

        refreshLayout = new MaterialRefreshLayout(context);
        // Turns on the pull-up gesture that reaches onRefreshLoadMore.
        refreshLayout.setLoadMore(true);
        recyclerView = new RecyclerView(context);
        // Rows without their own layout params get full width and content height.
        recyclerView.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        });
        // The RecyclerView sits inside the refresh layout so that pulling the list drives the
        // refresh. The empty text is added to the FrameLayout later, so it draws above the list.
        refreshLayout.addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(refreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        emptyTV = new TextView(context);
        emptyTV.setText("暂无数据");
        emptyTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        emptyTV.setTextColor(Color.parseColor("#999999"));
        emptyTV.setVisibility(GONE);
        addView(emptyTV, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * 设置适配器和回调：下拉时onRefresh，上拉时onLoadMore，点击条目时onItemClick
     */
    public void setOnRefreshListenner(final BaseRVAdapter<T> adapter, OnRefreshListViewListenner<T> listenner) {
        this.adapter = adapter;
        this.listenner = listenner;
        // This replaces any plain click listener already set on the adapter. The bounds check
        // rejects positions outside the current datas before get is called.
        adapter.setOnItemClickListner(new BaseRVAdapter.OnItemClickListner() {
            @Override
            public void onItemClickListner(View v, int position) {
                // Reads the field rather than the parameter, so the handler always uses the most
                // recently stored listener.
                if (RefreshListView.this.listenner != null && position >= 0 && position < adapter.datas.size()) {
                    RefreshListView.this.listenner.onItemClick(position, adapter.datas.get(position));
                }
            }
        });
        recyclerView.setAdapter(adapter);
        refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                if (RefreshListView.this.listenner != null) {
                    RefreshListView.this.listenner.onRefresh();
                }
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                if (RefreshListView.this.listenner != null) {
                    RefreshListView.this.listenner.onLoadMore();
                }
            }
        });
        // Evaluated as soon as an adapter exists, so an adapter that starts empty shows the text
        // right away.
        refreshEmpty();
    }

    /**
     * 交回一页数据并结束刷新/加载
     *
     * @param isRefresh true替换列表，false追加到列表后面
     */
    public void setList(boolean isRefresh, List<T> list) {
        // Both indicators stop before the adapter check, so any reply ends the spinner, even when
        // no adapter is set.
        refreshLayout.finishRefresh();
        refreshLayout.finishRefreshLoadMore();
        if (adapter == null) {
            return;
        }
        // A new list is built, so the caller's list is never changed by later pages.
        List<T> newDatas = new ArrayList<>();
        // Appending keeps the rows already shown: 20 rows plus a page of 10 gives 30. A refresh
        // keeps only the new 10.
        if (!isRefresh && adapter.datas != null) {
            newDatas.addAll(adapter.datas);
        }
        // A null page adds nothing, so a refresh with null empties the list and an append with
        // null leaves it unchanged.
        if (list != null) {
            newDatas.addAll(list);
        }
        adapter.datas = newDatas;
        adapter.notifyDataSetChanged();
        if (isRefresh) {
            // After a refresh the list returns to the top so the first new row is visible.
            recyclerView.scrollToPosition(0);
        }
        refreshEmpty();
    }

    /**
     * 列表为空时是否显示"暂无数据"，默认显示
     */
    public void showEmptyView(boolean isShow) {
        this.isShowEmpty = isShow;
        refreshEmpty();
    }

    private void refreshEmpty() {
        // The list counts as empty when no adapter is set yet or the adapter has no items.
        boolean isEmpty = adapter == null || adapter.getItemCount() == 0;
        emptyTV.setVisibility(isShowEmpty && isEmpty ? VISIBLE : GONE);
    }

    public interface OnRefreshListViewListenner<T> {
        void onRefresh();

        void onLoadMore();

        void onItemClick(int position, T item);
    }
}
