// Stands in for the MaterialRefreshLayout library (com.cjj): forwards to the project's own
// com.cg.baseproject.refreshview.MaterialRefreshListener, handing on the layout as the
// com.cjj.MaterialRefreshLayout the callers work with.
package com.cjj;

public abstract class MaterialRefreshListener extends com.cg.baseproject.refreshview.MaterialRefreshListener {

    @Override
    public final void onRefresh(com.cg.baseproject.refreshview.MaterialRefreshLayout materialRefreshLayout) {
        onRefresh((MaterialRefreshLayout) materialRefreshLayout);
    }

    @Override
    public final void onRefreshLoadMore(com.cg.baseproject.refreshview.MaterialRefreshLayout materialRefreshLayout) {
        onRefreshLoadMore((MaterialRefreshLayout) materialRefreshLayout);
    }

    public abstract void onRefresh(MaterialRefreshLayout materialRefreshLayout);

    public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
    }
}
