/*
 * Assigns LoginActivity's five annotated fields from its layout and clears them again on unbind.
 * No click handlers are bound here, since the activity sets its own listeners. Each lookup fails
 * when the view is missing or has the wrong type.
 */
package com.peldedor.worksheet.app.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldedor.worksheet.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches from the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.txtCrop = Utils.findRequiredViewAsType(source, R.id.tv_qiye, "field 'txtCrop'", EditText.class);
    target.txtUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'txtUsername'", EditText.class);
    target.txtPwd = Utils.findRequiredViewAsType(source, R.id.tv_pwd, "field 'txtPwd'", EditText.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.bt_login, "field 'btnLogin'", TextView.class);
    target.shangJiaTV = Utils.findRequiredViewAsType(source, R.id.tv_shangjia, "field 'shangJiaTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCrop = null;
    target.txtUsername = null;
    target.txtPwd = null;
    target.btnLogin = null;
    target.shangJiaTV = null;
  }
}
