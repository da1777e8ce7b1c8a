/*
 * Butter Knife binding for BillRoomListActivity: the constructor finds each @BindView field's view
 * by id under the given root and assigns it, and unbind clears them again. The one-argument
 * constructor uses the window's decor view as that root. findRequiredViewAsType fails when a view
 * is missing or of another type, naming the field in its message.
 */
package com.peldedor.worksheet.app.bill.roomlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cjj.MaterialRefreshLayout;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.bill.BillProgressView;

public class BillRoomListActivity_ViewBinding implements Unbinder {
  private BillRoomListActivity target;

  @UiThread
  public BillRoomListActivity_ViewBinding(BillRoomListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillRoomListActivity_ViewBinding(BillRoomListActivity target, View source) {
    this.target = target;

    // Each id here must match the field's @BindView id in the activity; the quoted string only
    // labels the error.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", MaterialRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'recyclerView'", RecyclerView.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.pb_bg, "field 'progressView'", BillProgressView.class);
    target.yingShouWeekTV = Utils.findRequiredViewAsType(source, R.id.tv_week_y, "field 'yingShouWeekTV'", TextView.class);
    target.shiShouWeekTV = Utils.findRequiredViewAsType(source, R.id.tv_week_shi, "field 'shiShouWeekTV'", TextView.class);
    target.yingShouMonthTV = Utils.findRequiredViewAsType(source, R.id.tv_month_ying, "field 'yingShouMonthTV'", TextView.class);
    target.checkBox1 = Utils.findRequiredViewAsType(source, R.id.checkbox_1, "field 'checkBox1'", CheckBox.class);
    target.checkBox2 = Utils.findRequiredViewAsType(source, R.id.checkbox2, "field 'checkBox2'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unbinding works once; a second call throws because target was set to null the first time.
    BillRoomListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views after unbinding.
    target.refreshLayout = null;
    target.recyclerView = null;
    target.progressView = null;
    target.yingShouWeekTV = null;
    target.shiShouWeekTV = null;
    target.yingShouMonthTV = null;
    target.checkBox1 = null;
    target.checkBox2 = null;
  }
}
