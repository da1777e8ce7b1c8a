/*
 * Binds ApplyTimeActivity's annotated fields to views in the layout and routes clicks on the time
 * label and the submit button to onViewClick. The constructor looks up each view under the given
 * root and fails if one is missing. unbind reverses every assignment, so the activity holds no
 * views after teardown.
 */
package com.peldedor.worksheet.app.order.applytime.apply;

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

public class ApplyTimeActivity_ViewBinding implements Unbinder {
  private ApplyTimeActivity target;

  private View timeView;
  private View submitView;

  @UiThread
  public ApplyTimeActivity_ViewBinding(ApplyTimeActivity target) {
    // Uses the window's decor view as the root, so the content layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyTimeActivity_ViewBinding(final ApplyTimeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'timeTV' and method 'onViewClick'");
    target.timeTV = Utils.castView(view, R.id.tv_time, "field 'timeTV'", TextView.class);
    timeView = view;
    // DebouncingOnClickListener drops taps that follow too quickly, so a double tap does not open
    // the picker or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.remarkET = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'remarkET'", CountEditView.class);
    target.picGridView = Utils.findRequiredViewAsType(source, R.id.picView, "field 'picGridView'", PicGridView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClick'");
    submitView = view;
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
    ApplyTimeActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeTV = null;
    target.remarkET = null;
    target.picGridView = null;

    timeView.setOnClickListener(null);
    timeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
