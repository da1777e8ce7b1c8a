/*
 * Connects RoomListActivity's recyclerView and refreshLayout fields to the views with ids
 * rv_content and refresh, and clears those fields in unbind. The one-argument constructor searches
 * under the window's decor view, so it has to run after the activity's content view is set.
 * findRequiredViewAsType throws if an id is missing or the view has another type. unbind works
 * only once, and a second call throws IllegalStateException.
 */
package com.peldedor.worksheet.app.buildingmanager.roomlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cjj.MaterialRefreshLayout;
import com.peldedor.worksheet.R;

public class RoomListActivity_ViewBinding implements Unbinder {
  private RoomListActivity target;

  @UiThread
  public RoomListActivity_ViewBinding(RoomListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoomListActivity_ViewBinding(RoomListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", MaterialRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target and both field references lets the activity stop holding its views
    // through this binding.
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
