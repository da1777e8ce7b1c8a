/*
 * Connects CommonWordsActivity's revContent field to the R.id.rev_content view and clears it again
 * on unbind. The one-argument constructor looks the view up in the activity's window decor view.
 */
package com.peldedor.worksheet.app.order.connectuser.commonwords;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cg.baseproject.view.RecyclerEmptyView;
import com.peldedor.worksheet.R;

public class CommonWordsActivity_ViewBinding implements Unbinder {
  private CommonWordsActivity target;

  @UiThread
  public CommonWordsActivity_ViewBinding(CommonWordsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonWordsActivity_ViewBinding(CommonWordsActivity target, View source) {
    this.target = target;

    target.revContent = Utils.findRequiredViewAsType(source, R.id.rev_content, "field 'revContent'", RecyclerEmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonWordsActivity target = this.target;
    // unbind works only once, because target is set to null below and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.revContent = null;
  }
}
