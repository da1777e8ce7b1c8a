/*
 * Connects DeviceRepairActivity to its layout. The constructor looks up the four bound views,
 * casts them into the activity's fields, and wires the tv_scan view to onViewClick through a
 * debouncing listener. unbind reverses this by nulling those fields and removing the click
 * listener, and it may run only once, since a second call finds target null and throws.
 */
package com.peldedor.worksheet.app.devicerepair;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.refreshview.MaterialRefreshLayout;
import com.peldedor.worksheet.R;

public class DeviceRepairActivity_ViewBinding implements Unbinder {
  private DeviceRepairActivity target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View view2131297441;

  @UiThread
  public DeviceRepairActivity_ViewBinding(DeviceRepairActivity target) {
    // This form searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceRepairActivity_ViewBinding(final DeviceRepairActivity target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", MaterialRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.view_empty, "field 'emptyView'");
    target.emptyTV = Utils.findRequiredViewAsType(source, R.id.tvEmtyHit, "field 'emptyTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_scan, "method 'onViewClick'");
    view2131297441 = view;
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
    DeviceRepairActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.emptyView = null;
    target.emptyTV = null;

    view2131297441.setOnClickListener(null);
    view2131297441 = null;
  }
}
