/*
 * Connects SelectChecksActivity's breadcrumb, list and refresh fields to their layout views and
 * forwards clicks on the search view to onViewClick. Each lookup fails if the view is missing or
 * of the wrong type. unbind nulls those fields and the listener, and may run once only.
 */
package com.peldedor.worksheet.app.choosechecks;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cjj.MaterialRefreshLayout;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.wigget.tabstepview.TabStepView;

public class SelectChecksActivity_ViewBinding implements Unbinder {
  private SelectChecksActivity target;

  private View tvSearchView;

  @UiThread
  public SelectChecksActivity_ViewBinding(SelectChecksActivity target) {
    // With no explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectChecksActivity_ViewBinding(final SelectChecksActivity target, View source) {
    this.target = target;

    View view;
    target.tabStepView = Utils.findRequiredViewAsType(source, R.id.breadcrumbs_view, "field 'tabStepView'", TabStepView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", MaterialRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClick'");
    tvSearchView = view;
    // The debouncing listener drops rapid repeated clicks before they reach onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectChecksActivity target = this.target;
    // Clearing target first makes a second unbind call fail instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabStepView = null;
    target.listView = null;
    target.refresh = null;

    // Detaches the listener so the view no longer holds a reference back to the activity.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
