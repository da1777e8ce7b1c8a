/*
 * Butter Knife binding for the activity. It looks up the four @BindView views inside a root view
 * and assigns them to the activity's fields, and unbind sets those fields back to null.
 */
package com.peldedor.worksheet.app.decorate.audit.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cg.baseproject.view.refreshview.RefreshListView;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.wigget.spinner.CustomListSpinner;

public class DecorateAuditActivity_ViewBinding implements Unbinder {
  private DecorateAuditActivity target;

  @UiThread
  public DecorateAuditActivity_ViewBinding(DecorateAuditActivity target) {
    // The window's decor view is used as the root, so each id is searched across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DecorateAuditActivity_ViewBinding(DecorateAuditActivity target, View source) {
    this.target = target;

    // A missing view or one of the wrong type throws here, and the description string names the
    // field.
    target.clsProject = Utils.findRequiredViewAsType(source, R.id.clsProject, "field 'clsProject'", CustomListSpinner.class);
    target.clsStatus = Utils.findRequiredViewAsType(source, R.id.clsStatus, "field 'clsStatus'", CustomListSpinner.class);
    target.refreshList = Utils.findRequiredViewAsType(source, R.id.refreshList, "field 'refreshList'", RefreshListView.class);
    target.llYinying = Utils.findRequiredViewAsType(source, R.id.ll_yinying, "field 'llYinying'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DecorateAuditActivity target = this.target;
    // A second call to unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clsProject = null;
    target.clsStatus = null;
    target.refreshList = null;
    target.llYinying = null;
  }
}
