/*
 * Connects AddQuestionActivity's annotated fields to the views in its layout and wires the submit
 * button to onViewClicked. The single-argument constructor looks views up in the activity's decor
 * view, and each lookup fails fast if an id is missing or has the wrong type. unbind must be
 * called only once: it nulls the fields and detaches the click listener, and a second call throws
 * IllegalStateException.
 */
package com.peldedor.worksheet.app.patrol.addquestion;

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

public class AddQuestionActivity_ViewBinding implements Unbinder {
  private AddQuestionActivity target;

  private View view2131297477;

  @UiThread
  public AddQuestionActivity_ViewBinding(AddQuestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddQuestionActivity_ViewBinding(final AddQuestionActivity target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.cevNote = Utils.findRequiredViewAsType(source, R.id.cev_note, "field 'cevNote'", CountEditView.class);
    target.pgvNote = Utils.findRequiredViewAsType(source, R.id.pgv_note, "field 'pgvNote'", PicGridView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    // The submit view is kept so unbind can remove its listener later.
    view2131297477 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap triggers one
    // submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddQuestionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.cevNote = null;
    target.pgvNote = null;
    target.tvSubmit = null;

    view2131297477.setOnClickListener(null);
    view2131297477 = null;
  }
}
