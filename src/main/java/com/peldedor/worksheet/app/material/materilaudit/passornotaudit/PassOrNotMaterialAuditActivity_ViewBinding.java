/*
 * Connects the audit activity's annotated fields and its confirm button to views from the layout,
 * and disconnects them again. Construction looks up each required view and wires the click to
 * onViewClick. unbind clears the fields and the listener and may be called only once.
 */
package com.peldedor.worksheet.app.material.materilaudit.passornotaudit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.CountEditView;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.wigget.PicGridView;

public class PassOrNotMaterialAuditActivity_ViewBinding implements Unbinder {
  private PassOrNotMaterialAuditActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View tvSureView;

  @UiThread
  public PassOrNotMaterialAuditActivity_ViewBinding(PassOrNotMaterialAuditActivity target) {
    // Without an explicit source, the lookups run against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PassOrNotMaterialAuditActivity_ViewBinding(final PassOrNotMaterialAuditActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.remarkET = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'remarkET'", CountEditView.class);
    target.picGridView = Utils.findRequiredViewAsType(source, R.id.picView, "field 'picGridView'", PicGridView.class);
    target.tagTV = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tagTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClick'");
    tvSureView = view;
    // Rapid repeat taps are debounced, which limits duplicate audit submissions from double
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PassOrNotMaterialAuditActivity target = this.target;
    // A second call to unbind throws, because the target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.remarkET = null;
    target.picGridView = null;
    target.tagTV = null;

    // Detaching the listener stops the button from calling back into a finished activity.
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
