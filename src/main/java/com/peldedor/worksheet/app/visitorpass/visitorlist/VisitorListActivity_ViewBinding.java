/*
 * Binds VisitorListActivity's list view and routes taps on the scan area to onViewClick. unbind
 * clears the field and the listener, and it throws if called again after the target is cleared.
 */
package com.peldedor.worksheet.app.visitorpass.visitorlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.refreshview.RefreshListView;
import com.peldedor.worksheet.R;

public class VisitorListActivity_ViewBinding implements Unbinder {
    private VisitorListActivity target;

    private View view2131296811;

    @UiThread
    public VisitorListActivity_ViewBinding(VisitorListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VisitorListActivity_ViewBinding(final VisitorListActivity target, View source) {
        this.target = target;

        View view;
        // Throws with the field name if the layout lacks a RefreshListView under this id.
        target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", RefreshListView.class);
        // The scan area has a click handler but no field, so view2131296811 holds it only so that
        // unbind can clear its listener.
        view = Utils.findRequiredView(source, R.id.ll_scan, "method 'onViewClick'");
        view2131296811 = view;
        // Debouncing drops rapid repeat taps, so one tap starts one scan.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VisitorListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.listView = null;

        view2131296811.setOnClickListener(null);
        view2131296811 = null;
    }
}
