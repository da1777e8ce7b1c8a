/*
 * ButterKnife binding for DecorateAuditOprateActivity. The constructor looks up the result label,
 * remark field and photo grid by id and stores them in the activity's fields, then wires clicks on
 * the result row and the submit button to onViewClicked through DebouncingOnClickListener. unbind
 * reverses this by clearing the fields and both listeners. It can run only once, because a second
 * call finds target null and throws.
 */
package com.peldedor.worksheet.app.decorate.audit.audit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldedor.worksheet.R;
import com.peldedor.worksheet.wigget.PicGridView;

public class DecorateAuditOprateActivity_ViewBinding implements Unbinder {
  private DecorateAuditOprateActivity target;

  private View view2131296754;

  private View view2131297176;

  @UiThread
  public DecorateAuditOprateActivity_ViewBinding(DecorateAuditOprateActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DecorateAuditOprateActivity_ViewBinding(final DecorateAuditOprateActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvAuditResult = Utils.findRequiredViewAsType(source, R.id.tvAuditResult, "field 'tvAuditResult'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.etRemark, "field 'etRemark'", EditText.class);
    target.pgvPic = Utils.findRequiredViewAsType(source, R.id.pgvPic, "field 'pgvPic'", PicGridView.class);
    // findRequiredView fails when the id is absent from the layout, so both click targets must
    // stay in the layout.
    view = Utils.findRequiredView(source, R.id.llAuditResult, "method 'onViewClicked'");
    view2131296754 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAudit, "method 'onViewClicked'");
    view2131297176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DecorateAuditOprateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAuditResult = null;
    target.etRemark = null;
    target.pgvPic = null;

    view2131296754.setOnClickListener(null);
    view2131296754 = null;
    view2131297176.setOnClickListener(null);
    view2131297176 = null;
  }
}
