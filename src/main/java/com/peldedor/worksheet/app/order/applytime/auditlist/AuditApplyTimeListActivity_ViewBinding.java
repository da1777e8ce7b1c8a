/*
 * Finds the activity's four bound views in its view tree and assigns them to its fields, then
 * clears them again on unbind. The binding keeps the activity in target so unbind knows what to
 * clear. unbind may be called only once.
 */
package com.peldedor.worksheet.app.order.applytime.auditlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cg.baseproject.view.refreshview.RefreshListView;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.wigget.spinner.CustomListSpinner;

/**
 * 延期审核
 */
public class AuditApplyTimeListActivity_ViewBinding implements Unbinder {
  private AuditApplyTimeListActivity target;

  @UiThread
  public AuditApplyTimeListActivity_ViewBinding(AuditApplyTimeListActivity target) {
    // When only the activity is given, lookups start from the window's decor view, so the
    // activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuditApplyTimeListActivity_ViewBinding(AuditApplyTimeListActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view is of
    // another type.
    target.listView = Utils.findRequiredViewAsType(source, R.id.refreshList, "field 'listView'", RefreshListView.class);
    target.clsProject = Utils.findRequiredViewAsType(source, R.id.cls_project, "field 'clsProject'", CustomListSpinner.class);
    target.clsStatus = Utils.findRequiredViewAsType(source, R.id.cls_status, "field 'clsStatus'", CustomListSpinner.class);
    target.llYinying = Utils.findRequiredViewAsType(source, R.id.ll_yinying, "field 'llYinying'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuditApplyTimeListActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.clsProject = null;
    target.clsStatus = null;
    target.llYinying = null;
  }
}
