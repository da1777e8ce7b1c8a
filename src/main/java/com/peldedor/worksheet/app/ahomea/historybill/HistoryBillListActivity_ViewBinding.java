/*
 * ButterKnife binding for HistoryBillListActivity. The constructor looks up the four @BindView
 * targets in the given root view and assigns them to the activity's fields, and unbind clears them
 * again.
 */
package com.peldedor.worksheet.app.ahomea.historybill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cg.baseproject.refreshview.MaterialRefreshLayout;
import com.peldedor.worksheet.R;

public class HistoryBillListActivity_ViewBinding implements Unbinder {
  private HistoryBillListActivity target;

  @UiThread
  public HistoryBillListActivity_ViewBinding(HistoryBillListActivity target) {
    // With no explicit root, the window's decor view is searched, so the content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryBillListActivity_ViewBinding(HistoryBillListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class,
    // and names the field in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", MaterialRefreshLayout.class);
    target.projectTV = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'projectTV'", TextView.class);
    target.areaTV = Utils.findRequiredViewAsType(source, R.id.tv_mianji, "field 'areaTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryBillListActivity target = this.target;
    // A second unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.projectTV = null;
    target.areaTV = null;
  }
}
