/*
 * Connects MyProjectActivity's content container and current project label to the inflated layout,
 * and clears both on unbind.
 */
package com.peldedor.worksheet.app.myproject;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldedor.worksheet.R;

public class MyProjectActivity_ViewBinding implements Unbinder {
  private MyProjectActivity target;

  @UiThread
  public MyProjectActivity_ViewBinding(MyProjectActivity target) {
    // Looks both views up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyProjectActivity_ViewBinding(MyProjectActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or has another type.
    target.contentLL = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'contentLL'", LinearLayout.class);
    target.myProjectTV = Utils.findRequiredViewAsType(source, R.id.tv_myproject, "field 'myProjectTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyProjectActivity target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity let go of its views.
    target.contentLL = null;
    target.myProjectTV = null;
  }
}
