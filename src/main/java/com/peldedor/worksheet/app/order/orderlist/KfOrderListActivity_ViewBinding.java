/*
 * Butter Knife binding for KfOrderListActivity. The constructor looks up each bound id in the
 * source view, or in the window's decor view, and assigns it to the matching activity field;
 * unbind clears those fields again. Lookups go through findRequiredViewAsType, which fails when an
 * id is missing or its view has a different type.
 */
package com.peldedor.worksheet.app.order.orderlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cg.baseproject.view.refreshview.RefreshListView;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.wigget.spinner.CustomListSpinner;

public class KfOrderListActivity_ViewBinding implements Unbinder {
  private KfOrderListActivity target;

  @UiThread
  public KfOrderListActivity_ViewBinding(KfOrderListActivity target) {
    // Without an explicit source view, the views are searched in the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KfOrderListActivity_ViewBinding(KfOrderListActivity target, View source) {
    this.target = target;

    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
    target.stateSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_state, "field 'stateSpinner'", CustomListSpinner.class);
    target.typeSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_type, "field 'typeSpinner'", CustomListSpinner.class);
    target.resourceSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_resource, "field 'resourceSpinner'", CustomListSpinner.class);
    target.jiSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_ji, "field 'jiSpinner'", CustomListSpinner.class);
    target.yinyingLL = Utils.findRequiredViewAsType(source, R.id.ll_yinying, "field 'yinyingLL'", LinearLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", RefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KfOrderListActivity target = this.target;
    // unbind may run only once. The target is cleared before the fields, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search = null;
    target.tabLayout = null;
    target.stateSpinner = null;
    target.typeSpinner = null;
    target.resourceSpinner = null;
    target.jiSpinner = null;
    target.yinyingLL = null;
    target.listView = null;
  }
}
