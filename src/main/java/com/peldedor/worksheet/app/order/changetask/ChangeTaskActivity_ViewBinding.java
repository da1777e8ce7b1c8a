/*
 * Binds ChangeTaskActivity's views. The constructor finds the two EditTexts, the picture grid and
 * the save button in the source view and assigns them to the activity's fields. The button's click
 * reaches onViewClick through a debouncing listener. unbind reverses all of this and can run only
 * once.
 */
package com.peldedor.worksheet.app.order.changetask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldedor.worksheet.R;
import com.peldedor.worksheet.wigget.PicGridView;

public class ChangeTaskActivity_ViewBinding implements Unbinder {
  private ChangeTaskActivity target;

  private View view7f090082;

  @UiThread
  public ChangeTaskActivity_ViewBinding(ChangeTaskActivity target) {
    // The one-argument form uses the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeTaskActivity_ViewBinding(final ChangeTaskActivity target, View source) {
    this.target = target;

    View view;
    target.txt1 = Utils.findRequiredViewAsType(source, R.id.txt1, "field 'txt1'", EditText.class);
    target.txt2 = Utils.findRequiredViewAsType(source, R.id.txt2, "field 'txt2'", EditText.class);
    target.picGridView = Utils.findRequiredViewAsType(source, R.id.picView, "field 'picGridView'", PicGridView.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClick'");
    view7f090082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeTaskActivity target = this.target;
    // A second unbind finds target already null and throws, because the first call clears it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt1 = null;
    target.txt2 = null;
    target.picGridView = null;

    view7f090082.setOnClickListener(null);
    view7f090082 = null;
  }
}
