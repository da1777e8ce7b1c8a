/*
 * Wires QuestionOprateActivity's annotated fields to views in its layout and routes clicks on the
 * cancel and confirm views to onViewClicked. Every lookup is required, so a missing or wrongly
 * typed view throws while binding. unbind reverses this work and may run only once.
 */
package com.peldedor.worksheet.app.patrol.questiondetail.oprate;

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

public class QuestionOprateActivity_ViewBinding implements Unbinder {
  private QuestionOprateActivity target;

  /**
   * Kept so that unbind can detach the click listener from the cancel view.
   */
  private View view2131297246;

  /**
   * Kept so that unbind can detach the click listener from the confirm view.
   */
  private View view2131297270;

  @UiThread
  public QuestionOprateActivity_ViewBinding(QuestionOprateActivity target) {
    // Without an explicit root, lookups search the window's decor view, which covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionOprateActivity_ViewBinding(final QuestionOprateActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.cevNote = Utils.findRequiredViewAsType(source, R.id.cev_note, "field 'cevNote'", CountEditView.class);
    target.pgvNote = Utils.findRequiredViewAsType(source, R.id.pgv_note, "field 'pgvNote'", PicGridView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view2131297246 = view;
    // The debouncing listener drops further clicks until the main thread re-enables it, which
    // damps double taps on either button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    view2131297270 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionOprateActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.cevNote = null;
    target.pgvNote = null;
    target.tvCancel = null;
    target.tvConfirm = null;

    view2131297246.setOnClickListener(null);
    view2131297246 = null;
    view2131297270.setOnClickListener(null);
    view2131297270 = null;
  }
}
