/*
 * Connects QuestionDetailActivity's annotated fields to the views in its layout and routes clicks
 * on the delete and complete buttons to onViewClicked. The constructor looks up every view and
 * sets both listeners. unbind clears the fields and listeners again, and it may run only once per
 * binding.
 */
package com.peldedor.worksheet.app.patrol.questiondetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldedor.worksheet.R;
import com.peldedor.worksheet.wigget.detailcardview.DetailCardView;

public class QuestionDetailActivity_ViewBinding implements Unbinder {
  private QuestionDetailActivity target;

  /**
   * Held so unbind can remove the delete button's click listener.
   */
  private View view2131297292;

  /**
   * Held so unbind can remove the complete button's click listener.
   */
  private View view2131297269;

  @UiThread
  public QuestionDetailActivity_ViewBinding(QuestionDetailActivity target) {
    // Uses the window's decor view as the search root, so every bound id must be found in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionDetailActivity_ViewBinding(final QuestionDetailActivity target, View source) {
    this.target = target;

    View view;
    // These lookups throw IllegalStateException when an id is missing or its view has another
    // type. A layout change that drops one of these ids therefore fails here, at bind time.
    target.dcvBase = Utils.findRequiredViewAsType(source, R.id.dcv_base, "field 'dcvBase'", DetailCardView.class);
    target.dcvQuestion = Utils.findRequiredViewAsType(source, R.id.dcv_question, "field 'dcvQuestion'", DetailCardView.class);
    target.dcvOther = Utils.findRequiredViewAsType(source, R.id.dcv_other, "field 'dcvOther'", DetailCardView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    view2131297292 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not open the
    // operate screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onViewClicked'");
    target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    view2131297269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llOperate = Utils.findRequiredViewAsType(source, R.id.ll_operate, "field 'llOperate'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionDetailActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dcvBase = null;
    target.dcvQuestion = null;
    target.dcvOther = null;
    target.tvDelete = null;
    target.tvComplete = null;
    target.llOperate = null;

    // Removing the listeners drops the anonymous listeners' references to the activity.
    view2131297292.setOnClickListener(null);
    view2131297292 = null;
    view2131297269.setOnClickListener(null);
    view2131297269 = null;
  }
}
