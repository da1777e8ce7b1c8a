/*
 * Binds ApplyTimeAuditActivity's remark field and picture grid from the layout and routes
 * submit-button clicks to onViewClick. A lookup fails when its view is absent. unbind clears the
 * fields and the listener, and it throws if called a second time.
 */
package com.peldedor.worksheet.app.order.applytime.audit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.CountEditView;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.wigget.PicGridView;

public class ApplyTimeAuditActivity_ViewBinding implements Unbinder {
  private ApplyTimeAuditActivity target;

  private View submitView;

  @UiThread
  public ApplyTimeAuditActivity_ViewBinding(ApplyTimeAuditActivity target) {
    // The decor view is the lookup root, so the content layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyTimeAuditActivity_ViewBinding(final ApplyTimeAuditActivity target, View source) {
    this.target = target;

    View view;
    target.remarkET = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'remarkET'", CountEditView.class);
    target.picGridView = Utils.findRequiredViewAsType(source, R.id.picView, "field 'picGridView'", PicGridView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClick'");
    submitView = view;
    // Debouncing drops taps that arrive too soon after one another, so one quick double tap starts
    // one submission.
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
    ApplyTimeAuditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.remarkET = null;
    target.picGridView = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
