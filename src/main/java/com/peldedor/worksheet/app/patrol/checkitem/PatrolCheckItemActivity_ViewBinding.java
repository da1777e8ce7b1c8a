/*
 * Connects PatrolCheckItemActivity to its layout. It fills the rvCheckitem field and forwards
 * clicks on the next button to onViewClick, and unbind releases both again.
 */
package com.peldedor.worksheet.app.patrol.checkitem;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldedor.worksheet.R;

public class PatrolCheckItemActivity_ViewBinding implements Unbinder {
    private PatrolCheckItemActivity target;

    private View view2131297386;

    @UiThread
    public PatrolCheckItemActivity_ViewBinding(PatrolCheckItemActivity target) {
        // Uses the window's decor view as the root to search, so the activity's content must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PatrolCheckItemActivity_ViewBinding(final PatrolCheckItemActivity target, View source) {
        this.target = target;

        View view;
        // Both lookups throw if the view is absent from the layout, naming the field or method in
        // the message.
        target.rvCheckitem = Utils.findRequiredViewAsType(source, R.id.rv_checkitem, "field 'rvCheckitem'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClick'");
        // Kept so unbind can detach the listener.
        view2131297386 = view;
        // DebouncingOnClickListener ignores further clicks until the main thread runs the reset
        // posted after the first click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PatrolCheckItemActivity target = this.target;
        // A second unbind fails here, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvCheckitem = null;

        view2131297386.setOnClickListener(null);
        view2131297386 = null;
    }
}
