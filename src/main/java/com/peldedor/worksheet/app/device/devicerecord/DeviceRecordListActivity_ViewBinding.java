/*
 * Attaches the RefreshListView from the layout to DeviceRecordListActivity.listView and clears it
 * on unbind. findRequiredViewAsType throws if the layout lacks a listView of that type.
 */
package com.peldedor.worksheet.app.device.devicerecord;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cg.baseproject.view.refreshview.RefreshListView;
import com.peldedor.worksheet.R;

public class DeviceRecordListActivity_ViewBinding implements Unbinder {
  private DeviceRecordListActivity target;

  @UiThread
  public DeviceRecordListActivity_ViewBinding(DeviceRecordListActivity target) {
    // Uses the activity's decor view as the root for the lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceRecordListActivity_ViewBinding(DeviceRecordListActivity target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceRecordListActivity target = this.target;
    // target is cleared on the first call, so any repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
