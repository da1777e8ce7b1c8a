/*
 * Connects BackAssignActivity to its layout. The constructor looks up the reason field and the
 * confirm view under a root view and routes confirm clicks to onViewClick. unbind releases those
 * references, and it may run only once.
 */
package com.peldedor.worksheet.app.order.backassign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldedor.worksheet.R;

public class BackAssignActivity_ViewBinding implements Unbinder {
  private BackAssignActivity target;

  private View view2131297478;

  @UiThread
  public BackAssignActivity_ViewBinding(BackAssignActivity target) {
    // With no root view given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BackAssignActivity_ViewBinding(final BackAssignActivity target, View source) {
    this.target = target;

    View view;
    target.reasonET = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'reasonET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClick'");
    view2131297478 = view;
    // DebouncingOnClickListener drops clicks that arrive before it is re-enabled on the main
    // thread, so rapid repeated taps reach onViewClick once.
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
    BackAssignActivity target = this.target;
    // A second unbind fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reasonET = null;

    view2131297478.setOnClickListener(null);
    view2131297478 = null;
  }
}
