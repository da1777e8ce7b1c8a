/*
 * Wires BillBuildingListActivity's annotated fields and its search click to views at construction
 * time, and releases them in unbind. Each field is looked up by id under source and must exist
 * with the stated type. The one-argument constructor uses the window's decor view as source.
 * unbind clears the target first, so a second call throws, then nulls every field and detaches the
 * search listener.
 */
package com.peldedor.worksheet.app.bill.buildinglist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.bill.BillProgressView;

public class BillBuildingListActivity_ViewBinding implements Unbinder {
  private BillBuildingListActivity target;

  /**
   * Keeps the search view so unbind can remove its click listener.
   */
  private View view2131297448;

  @UiThread
  public BillBuildingListActivity_ViewBinding(BillBuildingListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillBuildingListActivity_ViewBinding(final BillBuildingListActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'recyclerView'", RecyclerView.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.pb_bg, "field 'progressView'", BillProgressView.class);
    target.yingShouWeekTV = Utils.findRequiredViewAsType(source, R.id.tv_week_y, "field 'yingShouWeekTV'", TextView.class);
    target.shiShouWeekTV = Utils.findRequiredViewAsType(source, R.id.tv_week_shi, "field 'shiShouWeekTV'", TextView.class);
    target.yingShouMonthTV = Utils.findRequiredViewAsType(source, R.id.tv_month_ying, "field 'yingShouMonthTV'", TextView.class);
    target.checkBox1 = Utils.findRequiredViewAsType(source, R.id.checkbox_1, "field 'checkBox1'", CheckBox.class);
    target.checkBox2 = Utils.findRequiredViewAsType(source, R.id.checkbox2, "field 'checkBox2'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClick'");
    view2131297448 = view;
    // Butter Knife's debouncing listener filters rapid repeat taps before forwarding them to
    // onViewClick.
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
    BillBuildingListActivity target = this.target;
    // Guards against a second unbind: target is nulled below, so calling again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.progressView = null;
    target.yingShouWeekTV = null;
    target.shiShouWeekTV = null;
    target.yingShouMonthTV = null;
    target.checkBox1 = null;
    target.checkBox2 = null;

    // Detach the listener before dropping the reference so the view no longer holds a listener
    // pointing at the activity.
    view2131297448.setOnClickListener(null);
    view2131297448 = null;
  }
}
