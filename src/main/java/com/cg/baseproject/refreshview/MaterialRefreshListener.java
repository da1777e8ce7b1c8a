package com.cg.baseproject.refreshview;

/**
 * MaterialRefreshLayout的下拉刷新、上拉加载回调
 */
public abstract class MaterialRefreshListener {

    /**
     * 下拉刷新，处理完后调用 finishRefresh()
     */
    public abstract void onRefresh(MaterialRefreshLayout materialRefreshLayout);

    /**
     * 上拉加载更多（setLoadMore(true)时才会回调），处理完后调用 finishRefreshLoadMore()
     */
    public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
    }
}
