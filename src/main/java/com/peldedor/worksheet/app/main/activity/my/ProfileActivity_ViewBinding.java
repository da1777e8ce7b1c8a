/*
 * Looks up ProfileActivity's five annotated views in its layout and assigns them to its fields,
 * and unbind sets them back to null. The one-argument constructor searches the window's decor
 * view. No click listeners are bound here; the activity sets those itself, so unbind only clears
 * fields.
 */
package com.peldedor.worksheet.app.main.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldedor.worksheet.R;

public class ProfileActivity_ViewBinding implements Unbinder {
  private ProfileActivity target;

  @UiThread
  public ProfileActivity_ViewBinding(ProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileActivity_ViewBinding(ProfileActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and the
    // quoted field name appears in that error.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.rHead = Utils.findRequiredViewAsType(source, R.id.r_head, "field 'rHead'", RelativeLayout.class);
    target.txtMobile = Utils.findRequiredViewAsType(source, R.id.txt_mobile, "field 'txtMobile'", TextView.class);
    target.rMobile = Utils.findRequiredViewAsType(source, R.id.r_mobile, "field 'rMobile'", RelativeLayout.class);
    target.rModifypwd = Utils.findRequiredViewAsType(source, R.id.r_modifypwd, "field 'rModifypwd'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileActivity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHead = null;
    target.rHead = null;
    target.txtMobile = null;
    target.rMobile = null;
    target.rModifypwd = null;
  }
}
