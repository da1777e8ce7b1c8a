/*
 * Binds BusinessLoginActivity to its layout. The constructor finds the username, password,
 * enterprise code and login views under the given root and assigns them to the activity's fields.
 * It also routes clicks on the back container to onViewClick. unbind clears all of these again and
 * can be called only once.
 */
package com.peldedor.worksheet.app.main.businesslogin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldedor.worksheet.R;

public class BusinessLoginActivity_ViewBinding implements Unbinder {
  private BusinessLoginActivity target;

  private View llBackView;

  @UiThread
  public BusinessLoginActivity_ViewBinding(BusinessLoginActivity target) {
    // The one-argument form uses the window's decor view as its root, so it works only after the
    // activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessLoginActivity_ViewBinding(final BusinessLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and the
    // quoted string names the field in that error.
    target.txtUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'txtUsername'", EditText.class);
    target.txtPwd = Utils.findRequiredViewAsType(source, R.id.tv_pwd, "field 'txtPwd'", EditText.class);
    target.qyhET = Utils.findRequiredViewAsType(source, R.id.et_qyh, "field 'qyhET'", EditText.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.bt_login, "field 'btnLogin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClick'");
    llBackView = view;
    // A DebouncingOnClickListener ignores a repeat tap that comes while an earlier click is still
    // being handled, so onViewClick does not run twice for a double tap.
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
    BusinessLoginActivity target = this.target;
    // target is set to null on the first call, so a second unbind throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtUsername = null;
    target.txtPwd = null;
    target.qyhET = null;
    target.btnLogin = null;

    // Removing the listener stops the back view from holding on to the activity through the
    // anonymous listener after unbind.
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
