/*
 * Wires SelectQuesActivity's name text, list and refresh layout, and clears them again. The
 * one-argument constructor searches from the window's decor view. The two-argument constructor
 * requires all three views to be present in the layout. unbind nulls the fields and throws
 * IllegalStateException if the bindings were already cleared.
 */
package com.peldedor.worksheet.app.chooseques;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cjj.MaterialRefreshLayout;
import com.peldedor.worksheet.R;

public class SelectQuesActivity_ViewBinding implements Unbinder {
    private SelectQuesActivity target;

    @UiThread
    public SelectQuesActivity_ViewBinding(SelectQuesActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectQuesActivity_ViewBinding(SelectQuesActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing from the layout or if the view has a
        // different type.
        target.fullNameTV = Utils.findRequiredViewAsType(source, R.id.tv_fullname, "field 'fullNameTV'", TextView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", MaterialRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectQuesActivity target = this.target;
        // target is nulled on the first unbind, which is how a second call is detected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fullNameTV = null;
        target.listView = null;
        target.refresh = null;
    }
}
