/*
 * Fills DecorateListActivity's three view fields by looking up their ids under a root view, and
 * clears them again on unbind. The one-argument constructor uses the activity window's decor view
 * as that root. Each field is cast to its declared type, and the quoted field name is the label
 * used if the lookup fails.
 */
package com.peldedor.worksheet.app.decorate.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cg.baseproject.view.refreshview.RefreshListView;
import com.peldedor.worksheet.R;

public class DecorateListActivity_ViewBinding implements Unbinder {
  private DecorateListActivity target;

  @UiThread
  public DecorateListActivity_ViewBinding(DecorateListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DecorateListActivity_ViewBinding(DecorateListActivity target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
    target.refreshList = Utils.findRequiredViewAsType(source, R.id.refreshList, "field 'refreshList'", RefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DecorateListActivity target = this.target;
    // unbind works once per binding. The target reference is cleared, so a second call throws
    // instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after unbinding.
    target.etSearch = null;
    target.tabLayout = null;
    target.refreshList = null;
  }
}
