/*
 * Butter Knife binder that finds the four views of AbnormalCloseActivity by id and sets them into
 * its fields, then clears those fields on unbind.
 */
package com.peldedor.worksheet.app.order.abnormalclose;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldedor.worksheet.R;

public class AbnormalCloseActivity_ViewBinding implements Unbinder {
  private AbnormalCloseActivity target;

  @UiThread
  public AbnormalCloseActivity_ViewBinding(AbnormalCloseActivity target) {
    // With no root given, views are looked up in the window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AbnormalCloseActivity_ViewBinding(AbnormalCloseActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name goes into that error.
    target.txt1 = Utils.findRequiredViewAsType(source, R.id.txt1, "field 'txt1'", TextView.class);
    target.txt2 = Utils.findRequiredViewAsType(source, R.id.txt2, "field 'txt2'", TextView.class);
    target.txt3 = Utils.findRequiredViewAsType(source, R.id.txt3, "field 'txt3'", TextView.class);
    target.txtMemo = Utils.findRequiredViewAsType(source, R.id.txt_memo, "field 'txtMemo'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AbnormalCloseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at the check above.
    this.target = null;

    target.txt1 = null;
    target.txt2 = null;
    target.txt3 = null;
    target.txtMemo = null;
  }
}
