/*
 * Connects DeviceImageActvity to its layout. The constructor finds the grid and the confirm button
 * in the source view, assigns the grid to the activity field and sends debounced clicks to
 * OnViewClick. unbind undoes both steps.
 */
package com.peldedor.worksheet.app.device.devicepic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldedor.worksheet.R;
import com.peldedor.worksheet.wigget.PicGridView;

public class DeviceImageActvity_ViewBinding implements Unbinder {
  private DeviceImageActvity target;

  /**
   * Kept so unbind can remove the listener from the same view it was set on.
   */
  private View view2131297478;

  @UiThread
  public DeviceImageActvity_ViewBinding(DeviceImageActvity target) {
    // With no source view given, lookups search the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceImageActvity_ViewBinding(final DeviceImageActvity target, View source) {
    this.target = target;

    View view;
    target.picGridView = Utils.findRequiredViewAsType(source, R.id.grid_img, "field 'picGridView'", PicGridView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'OnViewClick'");
    view2131297478 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnViewClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceImageActvity target = this.target;
    // The first call clears target, so a second unbind throws here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picGridView = null;

    view2131297478.setOnClickListener(null);
    view2131297478 = null;
  }
}
