/*
 * ButterKnife binding for BillListActivity. The constructor finds each bound id in the source
 * view, by default the window decor view, casts it to the field type, and routes submit clicks to
 * onViewClick through a debouncing listener. unbind clears every field and the click listener, and
 * calling it a second time throws.
 */
package com.peldedor.worksheet.app.bill.billlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.refreshview.RefreshListView;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.wigget.spinner.CustomListSpinner;
import com.peldedor.worksheet.wigget.spinner.DateSpinner;

public class BillListActivity_ViewBinding implements Unbinder {
  private BillListActivity target;

  /**
   * Keeps the submit view so unbind can detach its click listener.
   */
  private View view2131297477;

  @UiThread
  public BillListActivity_ViewBinding(BillListActivity target) {
    // Uses the decor view, so the activity's content must already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillListActivity_ViewBinding(final BillListActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws when the id is not in the inflated layout, so a layout change
    // that drops a view fails here at bind time.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", RefreshListView.class);
    target.spinner1 = Utils.findRequiredViewAsType(source, R.id.spinner_1, "field 'spinner1'", CustomListSpinner.class);
    target.spinner2 = Utils.findRequiredViewAsType(source, R.id.spinner_2, "field 'spinner2'", CustomListSpinner.class);
    target.spinner3 = Utils.findRequiredViewAsType(source, R.id.spinner_3, "field 'spinner3'", DateSpinner.class);
    target.yinYingView = Utils.findRequiredView(source, R.id.ll_yinying, "field 'yinYingView'");
    target.byysMoneyTV = Utils.findRequiredViewAsType(source, R.id.tv_byys, "field 'byysMoneyTV'", TextView.class);
    target.byysCountTV = Utils.findRequiredViewAsType(source, R.id.tv_byys_count, "field 'byysCountTV'", TextView.class);
    target.ljqkMoneyTV = Utils.findRequiredViewAsType(source, R.id.tv_byss_money, "field 'ljqkMoneyTV'", TextView.class);
    target.ljqkCountTV = Utils.findRequiredViewAsType(source, R.id.tv_byss_count, "field 'ljqkCountTV'", TextView.class);
    // One lookup serves both the submitTV field and the click binding.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'submitTV' and method 'onViewClick'");
    target.submitTV = Utils.castView(view, R.id.tv_submit, "field 'submitTV'", TextView.class);
    view2131297477 = view;
    // A DebouncingOnClickListener ignores clicks that follow too closely on one it has just
    // handled, so a double tap reaches onViewClick once.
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
    BillListActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.spinner1 = null;
    target.spinner2 = null;
    target.spinner3 = null;
    target.yinYingView = null;
    target.byysMoneyTV = null;
    target.byysCountTV = null;
    target.ljqkMoneyTV = null;
    target.ljqkCountTV = null;
    target.submitTV = null;

    // Removing the listener stops later clicks from calling into the activity after unbind.
    view2131297477.setOnClickListener(null);
    view2131297477 = null;
  }
}
