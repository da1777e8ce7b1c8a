/*
 * Binds the three views of AddZhengGaiPeopleActivity into its fields by id, and unbind clears
 * those fields again. No click listeners are set here, because the activity attaches its own in
 * initView. A lookup fails if an id is missing or the view has a different type. Calling unbind a
 * second time throws.
 */
package com.peldedor.worksheet.app.order.addzgpeople;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldedor.worksheet.R;

public class AddZhengGaiPeopleActivity_ViewBinding implements Unbinder {
  private AddZhengGaiPeopleActivity target;

  @UiThread
  public AddZhengGaiPeopleActivity_ViewBinding(AddZhengGaiPeopleActivity target) {
    // Searches the whole window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddZhengGaiPeopleActivity_ViewBinding(AddZhengGaiPeopleActivity target, View source) {
    this.target = target;

    target.txtSelectman = Utils.findRequiredViewAsType(source, R.id.txt_selectman, "field 'txtSelectman'", TextView.class);
    target.txtMemo = Utils.findRequiredViewAsType(source, R.id.txt_memo, "field 'txtMemo'", EditText.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddZhengGaiPeopleActivity target = this.target;
    // A second unbind throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtSelectman = null;
    target.txtMemo = null;
    target.btnSave = null;
  }
}
