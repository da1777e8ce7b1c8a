/*
 * Binds CameraActivity's views with ButterKnife. The constructor looks up the album button and
 * seek bar, stores them in the activity's fields, and routes clicks on the album and back buttons
 * to onViewClick. It keeps those two button views so unbind can detach their listeners and clear
 * the activity's fields, after which the binding cannot be used again.
 */
package com.peldedor.worksheet.common.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldedor.worksheet.R;

public class CameraActivity_ViewBinding implements Unbinder {
  private CameraActivity target;

  private View view2131297342;

  private View view2131297229;

  @UiThread
  public CameraActivity_ViewBinding(CameraActivity target) {
    // Binds against the window's decor view, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CameraActivity_ViewBinding(final CameraActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_img, "field 'imgTV' and method 'onViewClick'");
    target.imgTV = Utils.castView(view, R.id.tv_img, "field 'imgTV'", TextView.class);
    view2131297342 = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so one tap cannot
    // open the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClick'");
    view2131297229 = view;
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
    CameraActivity target = this.target;
    // A second unbind throws instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTV = null;
    target.progressBar = null;

    view2131297342.setOnClickListener(null);
    view2131297342 = null;
    view2131297229.setOnClickListener(null);
    view2131297229 = null;
  }
}
