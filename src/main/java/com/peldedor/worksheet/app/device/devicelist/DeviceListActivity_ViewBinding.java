/*
 * Looks up each view that DeviceListActivity declares with @BindView by its id and assigns it to
 * the matching field, then clears those fields on unbind. The one-argument constructor searches
 * from the activity window's decor view, so the content layout must already be set. The
 * description string passed with each lookup names the field in the error that is raised when a
 * view is missing or has the wrong type.
 */
package com.peldedor.worksheet.app.device.devicelist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cjj.MaterialRefreshLayout;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.wigget.spinner.CustomListSpinner;

public class DeviceListActivity_ViewBinding implements Unbinder {
  private DeviceListActivity target;

  @UiThread
  public DeviceListActivity_ViewBinding(DeviceListActivity target) {
    // The decor view is the root of the whole window, so every bound id must be somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceListActivity_ViewBinding(DeviceListActivity target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", MaterialRefreshLayout.class);
    target.statusSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_status, "field 'statusSpinner'", CustomListSpinner.class);
    target.typeSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_type, "field 'typeSpinner'", CustomSpinnerGrid.class);
    target.searchET = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'searchET'", EditText.class);
    target.yinyingLL = Utils.findRequiredViewAsType(source, R.id.ll_yinying, "field 'yinyingLL'", LinearLayout.class);
    // emptyView is used only for visibility, so it is looked up as a plain View with no type cast.
    target.emptyView = Utils.findRequiredView(source, R.id.view_empty, "field 'emptyView'");
    target.emptyTV = Utils.findRequiredViewAsType(source, R.id.tvEmtyHit, "field 'emptyTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceListActivity target = this.target;
    // The target is nulled right after this check, so a second unbind call throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.refresh = null;
    target.statusSpinner = null;
    target.typeSpinner = null;
    target.searchET = null;
    target.yinyingLL = null;
    target.emptyView = null;
    target.emptyTV = null;
  }
}
