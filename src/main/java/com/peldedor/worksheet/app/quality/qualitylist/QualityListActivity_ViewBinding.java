/*
 * Butter Knife view binding for QualityListActivity. The constructors look up the tab layout and
 * refresh list by id in the given root view, which defaults to the window's decor view, and assign
 * them to the activity's fields. unbind clears those fields and the stored target, so a second
 * call throws IllegalStateException.
 */
package com.peldedor.worksheet.app.quality.qualitylist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cg.baseproject.view.refreshview.RefreshListView;
import com.peldedor.worksheet.R;

public class QualityListActivity_ViewBinding implements Unbinder {
  private QualityListActivity target;

  @UiThread
  public QualityListActivity_ViewBinding(QualityListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QualityListActivity_ViewBinding(QualityListActivity target, View source) {
    this.target = target;

    // Lookup fails with the quoted field name if the id is missing or the view has another type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout_material, "field 'tabLayout'", TabLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.refreshList, "field 'listView'", RefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QualityListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.listView = null;
  }
}
