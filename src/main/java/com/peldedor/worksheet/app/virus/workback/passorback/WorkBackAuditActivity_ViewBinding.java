/*
 * Butter Knife binding for WorkBackAuditActivity. The constructor finds the tag label, the remark
 * editor and the confirm button in the view tree, and wires the button to onViewClick. unbind
 * clears all of them. The one-argument constructor uses the window's decor view as the root, so it
 * must run after the layout has been set.
 */
package com.peldedor.worksheet.app.virus.workback.passorback;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.CountEditView;
import com.cg.baseproject.view.TagTextView;
import com.peldedor.worksheet.R;

public class WorkBackAuditActivity_ViewBinding implements Unbinder {
  private WorkBackAuditActivity target;

  /**
   * Kept so that unbind can detach the click listener from the confirm button.
   */
  private View tvSureView;

  @UiThread
  public WorkBackAuditActivity_ViewBinding(WorkBackAuditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkBackAuditActivity_ViewBinding(final WorkBackAuditActivity target, View source) {
    this.target = target;

    View view;
    target.tabTV = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tabTV'", TagTextView.class);
    target.countET = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'countET'", CountEditView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClick'");
    tvSureView = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap does not submit the audit
    // twice.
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
    WorkBackAuditActivity target = this.target;
    // unbind may run only once. A second call throws instead of touching views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabTV = null;
    target.countET = null;

    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
