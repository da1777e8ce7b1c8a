/*
 * Connects SelectRoomActivity's four view fields and its tv_search click to views found by id
 * under a root view, and undoes both in unbind. Clicks on tv_search reach onViewClick through a
 * DebouncingOnClickListener. The one-argument constructor roots the lookup at the window's decor
 * view, so the layout must already be set. unbind works once; a second call throws
 * IllegalStateException.
 */
package com.peldedor.worksheet.app.selectroom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldedor.worksheet.R;
import com.peldedor.worksheet.wigget.tabstepview.TabStepView;

public class SelectRoomActivity_ViewBinding implements Unbinder {
  private SelectRoomActivity target;

  private View tvSearchView;

  @UiThread
  public SelectRoomActivity_ViewBinding(SelectRoomActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectRoomActivity_ViewBinding(final SelectRoomActivity target, View source) {
    this.target = target;

    target.breadcrumbsView = Utils.findRequiredViewAsType(source, R.id.breadcrumbs_view, "field 'breadcrumbsView'", TabStepView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.linearView = Utils.findRequiredViewAsType(source, R.id.linearView, "field 'linearView'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClick'");
    // Kept so unbind can remove the click listener, since the activity has no field for this view.
    tvSearchView = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after one already handled.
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
    SelectRoomActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.breadcrumbsView = null;
    target.listView = null;
    target.scrollView = null;
    target.linearView = null;

    // Removing the listener drops its reference to the activity.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
