/*
 * Connects SettingActivity's annotated fields and click method to views in its layout, and unbind
 * undoes the connections. The one-argument constructor searches the activity's window decor view.
 * The two-argument constructor looks up switch1 and btnExit and attaches a click listener to
 * tv_change. It keeps tv_change in a field so that unbind can detach that listener later.
 */
package com.peldedor.worksheet.app.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldedor.worksheet.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View view2131297254;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.switch1 = Utils.findRequiredViewAsType(source, R.id.switch1, "field 'switch1'", SwitchCompat.class);
    target.btnExit = Utils.findRequiredViewAsType(source, R.id.btn_exit, "field 'btnExit'", Button.class);
    view = Utils.findRequiredView(source, R.id.tv_change, "method 'onViewClick'");
    view2131297254 = view;
    // DebouncingOnClickListener drops clicks that come right after one it has just handled, so a
    // quick double tap opens the change-password screen once.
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
    SettingActivity target = this.target;
    // Calling unbind a second time throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switch1 = null;
    target.btnExit = null;

    // Detaching the listener drops the lambda's reference to the activity held by tv_change.
    view2131297254.setOnClickListener(null);
    view2131297254 = null;
  }
}
