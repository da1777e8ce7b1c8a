/*
 * Binds the back screen's views. The remark field and the submit view are looked up in the given
 * root, and submit clicks go through a debouncing listener to onViewClick. unbind undoes this by
 * clearing the field and detaching the listener, and it may run only once.
 */
package com.peldedor.worksheet.app.business.goods.back;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.CountEditView;
import com.peldedor.worksheet.R;

public class BusinessGoodsBackAcitivity_ViewBinding implements Unbinder {
  private BusinessGoodsBackAcitivity target;

  private View tvSubmitView;

  @UiThread
  public BusinessGoodsBackAcitivity_ViewBinding(BusinessGoodsBackAcitivity target) {
    // Uses the window's decor view as root, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessGoodsBackAcitivity_ViewBinding(final BusinessGoodsBackAcitivity target,
      View source) {
    this.target = target;

    View view;
    // The "required" lookup fails with the quoted description if the id is absent or the view has
    // the wrong type.
    target.remarkET = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'remarkET'", CountEditView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClick'");
    tvSubmitView = view;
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
    BusinessGoodsBackAcitivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.remarkET = null;

    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
