/*
 * Looks up the search list and search box in the activity's window, assigns them to the activity's
 * fields, and clears them again on unbind.
 */
package com.peldedor.worksheet.app.buildingmanager.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cg.baseproject.view.refreshview.RefreshListView;
import com.peldedor.worksheet.R;

public class BuildingSearchActivity_ViewBinding implements Unbinder {
  private BuildingSearchActivity target;

  @UiThread
  public BuildingSearchActivity_ViewBinding(BuildingSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuildingSearchActivity_ViewBinding(BuildingSearchActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // change surfaces here.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RefreshListView.class);
    target.searchET = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'searchET'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuildingSearchActivity target = this.target;
    // A second unbind throws instead of silently clearing a target that is already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.searchET = null;
  }
}
