/*
 * Binds the tab layout and the refreshable list into MaterialApplyListActivity and sends taps on
 * the apply button to its onViewClick method. unbind reverses both steps and throws if it is
 * called a second time.
 */
package com.peldedor.worksheet.app.material.materialapply.applylist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.refreshview.RefreshListView;
import com.peldedor.worksheet.R;

public class MaterialApplyListActivity_ViewBinding implements Unbinder {
    private MaterialApplyListActivity target;

    /**
     * The apply button is not stored on the activity, so it is kept here only so unbind can remove
     * its listener.
     */
    private View tvApplyView;

    @UiThread
    public MaterialApplyListActivity_ViewBinding(MaterialApplyListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MaterialApplyListActivity_ViewBinding(final MaterialApplyListActivity target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout_material, "field 'tabLayout'", TabLayout.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.refreshList, "field 'listView'", RefreshListView.class);
        // Bound only for its click, which is why the description names a method and no field.
        View view = Utils.findRequiredView(source, R.id.tv_apply, "method 'onViewClick'");
        tvApplyView = view;
        // Debounced so a quick double tap does not open the new-application screen twice.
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
        MaterialApplyListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.listView = null;

        // Detaching the listener releases the captured activity reference held by the anonymous
        // class.
        tvApplyView.setOnClickListener(null);
        tvApplyView = null;
    }
}
