/*
 * Finds ModifyAcceptorActivity's acceptor field, memo input and save button in a root view and
 * assigns them to the activity; unbind clears them. The one-argument constructor binds against the
 * window's decor view. No click listeners are set here, because the activity attaches its own in
 * initView.
 */
package com.peldedor.worksheet.app.order.changeaccoptor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldedor.worksheet.R;

public class ModifyAcceptorActivity_ViewBinding implements Unbinder {
  private ModifyAcceptorActivity target;

  @UiThread
  public ModifyAcceptorActivity_ViewBinding(ModifyAcceptorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyAcceptorActivity_ViewBinding(ModifyAcceptorActivity target, View source) {
    this.target = target;

    target.txtSelectman = Utils.findRequiredViewAsType(source, R.id.txt_selectman, "field 'txtSelectman'", TextView.class);
    target.txtMemo = Utils.findRequiredViewAsType(source, R.id.txt_memo, "field 'txtMemo'", EditText.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyAcceptorActivity target = this.target;
    // A second unbind throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtSelectman = null;
    target.txtMemo = null;
    target.btnSave = null;
  }
}
