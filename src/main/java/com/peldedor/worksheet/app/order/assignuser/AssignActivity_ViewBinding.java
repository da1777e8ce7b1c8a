/*
 * Wires AssignActivity to its layout: finds the selector and deadline TextViews and the memo
 * EditText, and sends clicks on those two TextViews and on btn_save to onViewClick. It keeps the
 * clicked views in fields so that unbind can later remove their listeners and clear the activity's
 * fields.
 */
package com.peldedor.worksheet.app.order.assignuser;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldedor.worksheet.R;

public class AssignActivity_ViewBinding implements Unbinder {
  private AssignActivity target;

  private View view2131297601;

  private View view2131297555;

  private View view2131296386;

  @UiThread
  public AssignActivity_ViewBinding(AssignActivity target) {
    // Uses the window's decor view as the root to search for ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssignActivity_ViewBinding(final AssignActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the description text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.txt_selectassign, "field 'txtSelectassign' and method 'onViewClick'");
    target.txtSelectassign = Utils.castView(view, R.id.txt_selectassign, "field 'txtSelectassign'", TextView.class);
    view2131297601 = view;
    // The debouncing listener ignores repeated taps in quick succession, so saveAssign is not
    // fired twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_assigndate, "field 'txtAssigndate' and method 'onViewClick'");
    target.txtAssigndate = Utils.castView(view, R.id.txt_assigndate, "field 'txtAssigndate'", TextView.class);
    view2131297555 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.txtMemo = Utils.findRequiredViewAsType(source, R.id.txt_memo, "field 'txtMemo'", EditText.class);
    // btn_save gets only a click listener; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClick'");
    view2131296386 = view;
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
    AssignActivity target = this.target;
    // A second unbind throws instead of failing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtSelectassign = null;
    target.txtAssigndate = null;
    target.txtMemo = null;

    // Removing the listeners drops the anonymous classes that hold the activity.
    view2131297601.setOnClickListener(null);
    view2131297601 = null;
    view2131297555.setOnClickListener(null);
    view2131297555 = null;
    view2131296386.setOnClickListener(null);
    view2131296386 = null;
  }
}
