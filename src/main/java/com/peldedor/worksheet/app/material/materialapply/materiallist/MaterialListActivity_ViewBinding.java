/*
 * Connects MaterialListActivity's annotated view fields and its back-button handler to the
 * inflated layout, and undoes that in unbind. Each lookup goes by id and type, and a missing or
 * mistyped view fails at once with an error naming the field. unbind clears every field and the
 * click listener, so the views are no longer reachable through the activity.
 */
package com.peldedor.worksheet.app.material.materialapply.materiallist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cjj.MaterialRefreshLayout;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.wigget.spinner.CustomListSpinner;

/**
 * 物料列表
 */

public class MaterialListActivity_ViewBinding implements Unbinder {
    private MaterialListActivity target;
    @UiThread
    public MaterialListActivity_ViewBinding(MaterialListActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MaterialListActivity_ViewBinding(final MaterialListActivity target, View source) {
        this.target = target;
        target.contentRV  = Utils.findRequiredViewAsType(source,
                R.id.rv_content, "field 'contentRV'", RecyclerView.class);
        target.searchET = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'searchET'", EditText.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", MaterialRefreshLayout.class);
        target.emptyView =Utils.findRequiredView(source, R.id.view_empty, "field 'emptyView'");
        target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", CustomListSpinner.class);
        target.yinYingLL = Utils.findRequiredViewAsType(source, R.id.ll_yinying, "field 'yinYingLL'", LinearLayout.class);
        target.hitTV = Utils.findRequiredViewAsType(source, R.id.tv_e_hit, "field 'hitTV'", TextView.class);
        // Kept in a field so unbind can remove the listener.
        viewSource = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClick'");
        // ButterKnife's debouncing listener suppresses rapid repeated clicks, so a double tap on
        // back runs onViewClick once.
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MaterialListActivity target = this.target;
        // A second unbind throws an error rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentRV = null;
        target.searchET = null;
        target.refreshLayout = null;
        target.emptyView = null;
        target.spinner = null;
        target.yinYingLL = null;
        target.hitTV = null;

        viewSource.setOnClickListener(null);
        viewSource = null;
    }
    private View viewSource;
}
