/*
 * Wires BackActivity to its layout by finding the reason EditText and the picture grid, and by
 * sending tv_sure clicks to onViewClick through a debouncing listener. It keeps the clicked view
 * so that unbind can remove its listener, and it clears the activity's fields on unbind.
 */
package com.peldedor.worksheet.app.order.back;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldedor.worksheet.R;
import com.peldedor.worksheet.wigget.PicGridView;

public class BackActivity_ViewBinding implements Unbinder {
  private BackActivity target;

  private View view2131297478;

  @UiThread
  public BackActivity_ViewBinding(BackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BackActivity_ViewBinding(final BackActivity target, View source) {
    this.target = target;

    View view;
    // Throws if either id is missing or has the wrong type.
    target.reasonET = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'reasonET'", EditText.class);
    target.picGridView = Utils.findRequiredViewAsType(source, R.id.picView, "field 'picGridView'", PicGridView.class);
    // tv_sure has no field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClick'");
    view2131297478 = view;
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
    BackActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reasonET = null;
    target.picGridView = null;

    // Removing the listener drops the reference the anonymous class holds to the activity.
    view2131297478.setOnClickListener(null);
    view2131297478 = null;
  }
}
