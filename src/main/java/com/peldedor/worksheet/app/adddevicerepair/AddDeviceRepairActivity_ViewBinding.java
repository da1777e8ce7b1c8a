/*
 * Connects AddDeviceRepairActivity's annotated fields to views in its layout and sends taps on the
 * submit view to onViewClick. The one-argument constructor binds against the activity's decor
 * view, so the content view must already be set. Each lookup fails if the id is missing or the
 * view has the wrong type. unbind clears the fields and the listener and may run only once.
 */
package com.peldedor.worksheet.app.adddevicerepair;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldedor.worksheet.R;
import com.peldedor.worksheet.wigget.PicGridView;

public class AddDeviceRepairActivity_ViewBinding implements Unbinder {
  private AddDeviceRepairActivity target;

  /**
   * Kept so that unbind can detach the click listener it set.
   */
  private View sureView;

  @UiThread
  public AddDeviceRepairActivity_ViewBinding(AddDeviceRepairActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddDeviceRepairActivity_ViewBinding(final AddDeviceRepairActivity target, View source) {
    this.target = target;

    target.numberTV = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'numberTV'", TextView.class);
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTV'", TextView.class);
    target.remarkET = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'remarkET'", EditText.class);
    target.picGridView = Utils.findRequiredViewAsType(source, R.id.picView, "field 'picGridView'", PicGridView.class);
    sureView = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClick'");
    // The debouncing listener drops clicks that arrive in quick succession, so a burst of taps
    // leads to a single onViewClick.
    sureView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDeviceRepairActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind call fail the null check above.
    this.target = null;

    target.numberTV = null;
    target.nameTV = null;
    target.remarkET = null;
    target.picGridView = null;

    sureView.setOnClickListener(null);
    sureView = null;
  }
}
