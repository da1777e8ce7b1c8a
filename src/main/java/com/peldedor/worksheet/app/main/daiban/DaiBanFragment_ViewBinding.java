/*
 * Connects DaiBanFragment's bound fields to views in the inflated layout and clears them again.
 * The constructor finds listView, refresh and emptyView in source and fails if one is missing, or
 * is of the wrong type for the two typed fields. unbind sets these fields to null.
 */
package com.peldedor.worksheet.app.main.daiban;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cjj.MaterialRefreshLayout;
import com.peldedor.worksheet.R;

public class DaiBanFragment_ViewBinding implements Unbinder {
    private DaiBanFragment target;

    @UiThread
    public DaiBanFragment_ViewBinding(DaiBanFragment target, View source) {
        this.target = target;

        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", MaterialRefreshLayout.class);
        target.emptyView = Utils.findRequiredView(source, R.id.ll_daiban_empty, "field 'emptyView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        DaiBanFragment target = this.target;
        // target is cleared on the first unbind, so a second call throws instead of clearing the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;
        target.refresh = null;
        target.emptyView = null;
    }
}
