/*
 * Binds the list field and the save button of the check-item screen, and undoes both on unbind.
 * The constructor looks up each view by id, fails if one is missing, and sends save clicks to
 * onViewClick through a debouncing listener. unbind clears the field and the listener and may be
 * called only once.
 */
package com.peldedor.worksheet.app.equip.checkitem;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.RecyclerEmptyView;
import com.peldedor.worksheet.R;

public class EquipCheckItemActivity_ViewBinding implements Unbinder {
    private EquipCheckItemActivity target;

    /**
     * Kept so unbind can detach the click listener from the save button.
     */
    private View view2131296386;

    @UiThread
    public EquipCheckItemActivity_ViewBinding(EquipCheckItemActivity target) {
        // Looks up views under the window's decor view, which covers the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EquipCheckItemActivity_ViewBinding(final EquipCheckItemActivity target, View source) {
        this.target = target;

        View view;
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerEmptyView.class);
        view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClick'");
        view2131296386 = view;
        // The debouncing listener ignores rapid repeat clicks, so save is not run twice from one
        // quick double tap.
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
        EquipCheckItemActivity target = this.target;
        // A second unbind throws, because the first one has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;

        view2131296386.setOnClickListener(null);
        view2131296386 = null;
    }
}
