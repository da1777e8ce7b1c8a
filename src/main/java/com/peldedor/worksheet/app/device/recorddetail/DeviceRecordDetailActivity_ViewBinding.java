/*
 * Looks up DeviceRecordDetailActivity's five text views and its ImageGridView by id and assigns
 * them to the activity. Each lookup throws if the view is missing or of another type, and unbind
 * sets all six fields back to null.
 */
package com.peldedor.worksheet.app.device.recorddetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cg.baseproject.view.ImageGridView;
import com.peldedor.worksheet.R;

public class DeviceRecordDetailActivity_ViewBinding implements Unbinder {
  private DeviceRecordDetailActivity target;

  @UiThread
  public DeviceRecordDetailActivity_ViewBinding(DeviceRecordDetailActivity target) {
    // The decor view is the root, so ids are searched across the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceRecordDetailActivity_ViewBinding(DeviceRecordDetailActivity target, View source) {
    this.target = target;

    target.txtResult = Utils.findRequiredViewAsType(source, R.id.txt_result, "field 'txtResult'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
    target.txtMan = Utils.findRequiredViewAsType(source, R.id.txt_man, "field 'txtMan'", TextView.class);
    target.txtState = Utils.findRequiredViewAsType(source, R.id.txt_state, "field 'txtState'", TextView.class);
    target.txtMemo = Utils.findRequiredViewAsType(source, R.id.txt_memo, "field 'txtMemo'", TextView.class);
    target.imageGridView = Utils.findRequiredViewAsType(source, R.id.imageGrid, "field 'imageGridView'", ImageGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceRecordDetailActivity target = this.target;
    // After the first unbind target is null, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These six lines mirror the six lookups in the constructor; a view added there needs a
    // matching null here.
    target.txtResult = null;
    target.txtDate = null;
    target.txtMan = null;
    target.txtState = null;
    target.txtMemo = null;
    target.imageGridView = null;
  }
}
