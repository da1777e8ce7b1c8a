/*
 * Binds the activity's list and tab views from the layout and routes clicks on the scan area to
 * onViewClick, in the usual Butter Knife manner. unbind clears those fields and the click
 * listener, and it can succeed only once; a second call throws.
 */
package com.peldedor.worksheet.app.equip.tasklist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.refreshview.RefreshListView;
import com.peldedor.worksheet.R;

public class EquipTaskListActivity_ViewBinding implements Unbinder {
  private EquipTaskListActivity target;

  private View llScanView;

  @UiThread
  public EquipTaskListActivity_ViewBinding(EquipTaskListActivity target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EquipTaskListActivity_ViewBinding(final EquipTaskListActivity target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RefreshListView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.commonTab, "field 'tabLayout'", TabLayout.class);
    llScanView = Utils.findRequiredView(source, R.id.ll_scan, "method 'onViewClick'");
    // The debouncing listener drops rapid repeat taps before calling the activity.
    llScanView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClick(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EquipTaskListActivity target = this.target;
    // The target is set to null just below, so a repeated unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.tabLayout = null;

    llScanView.setOnClickListener(null);
    llScanView = null;
  }
}
