/*
 * Connects PatrolListActivity's tabLayout and listView fields to the views with ids
 * tablayout_material and refreshList. The one-argument constructor searches the activity's decor
 * view, and the two-argument one searches the given root. A missing or wrongly typed view makes
 * the required lookup fail. unbind nulls the stored target and both fields, so a second call
 * throws IllegalStateException.
 */
package com.peldedor.worksheet.app.patrol.patrollist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cg.baseproject.view.refreshview.RefreshListView;
import com.peldedor.worksheet.R;

public class PatrolListActivity_ViewBinding implements Unbinder {
  private PatrolListActivity target;

  @UiThread
  public PatrolListActivity_ViewBinding(PatrolListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatrolListActivity_ViewBinding(PatrolListActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout_material, "field 'tabLayout'", TabLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.refreshList, "field 'listView'", RefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PatrolListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.listView = null;
  }
}
