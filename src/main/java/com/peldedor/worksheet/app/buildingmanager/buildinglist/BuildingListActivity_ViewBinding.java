/*
 * Connects BuildingListActivity's views. The constructor assigns rv_content to recyclerView and
 * wires tv_search to onViewClick through a debouncing click listener. unbind reverses this and may
 * run only once: a second call throws IllegalStateException because target is already null.
 */
package com.peldedor.worksheet.app.buildingmanager.buildinglist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldedor.worksheet.R;

public class BuildingListActivity_ViewBinding implements Unbinder {
  private BuildingListActivity target;

  private View tvSearchView;

  @UiThread
  public BuildingListActivity_ViewBinding(BuildingListActivity target) {
    // The one-argument form looks views up in the activity's decor view, so the content layout
    // must already be set when it runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuildingListActivity_ViewBinding(final BuildingListActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClick'");
    tvSearchView = view;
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
    BuildingListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // The listener is removed from the kept view before dropping the reference, so the view no
    // longer calls back into the activity.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
