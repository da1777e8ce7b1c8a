/*
 * Binds ChangePassWordActivity to its layout. The constructor finds the name and account labels
 * and the three password fields under the given root and assigns them to the activity's fields. It
 * also sends clicks on the finish view to onViewClick through a debouncing listener. unbind clears
 * these fields and that listener.
 */
package com.peldedor.worksheet.app.main.changepassword;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldedor.worksheet.R;

public class ChangePassWordActivity_ViewBinding implements Unbinder {
  private ChangePassWordActivity target;

  private View tvFinshView;

  @UiThread
  public ChangePassWordActivity_ViewBinding(ChangePassWordActivity target) {
    // The one-argument form uses the decor view as its root, so it only finds the views once the
    // activity's layout is in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePassWordActivity_ViewBinding(final ChangePassWordActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, and the quoted field
    // name shows up in that message.
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTV'", TextView.class);
    target.zhangHaoTV = Utils.findRequiredViewAsType(source, R.id.tv_zhanghao, "field 'zhangHaoTV'", TextView.class);
    target.oldET = Utils.findRequiredViewAsType(source, R.id.et_old, "field 'oldET'", EditText.class);
    target.newET = Utils.findRequiredViewAsType(source, R.id.et_new, "field 'newET'", EditText.class);
    target.twoNewET = Utils.findRequiredViewAsType(source, R.id.et_new_two, "field 'twoNewET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_finsh, "method 'onViewClick'");
    tvFinshView = view;
    // A quick double tap on the finish view reaches onViewClick only once, so it does not send two
    // change requests.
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
    ChangePassWordActivity target = this.target;
    // target is cleared to null on the first call, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTV = null;
    target.zhangHaoTV = null;
    target.oldET = null;
    target.newET = null;
    target.twoNewET = null;

    // The listener is removed before the view reference is dropped, so the finish view keeps no
    // path back to the activity.
    tvFinshView.setOnClickListener(null);
    tvFinshView = null;
  }
}
