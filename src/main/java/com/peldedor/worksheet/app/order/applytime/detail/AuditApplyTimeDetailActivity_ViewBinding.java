/*
 * Fills the activity's @BindView fields from the inflated layout and attaches debounced click
 * listeners to tv_back and tv_pass, both of which call onViewClick. unbind undoes this: it nulls
 * every bound field and detaches the two listeners. After that the binding cannot be used again.
 */
package com.peldedor.worksheet.app.order.applytime.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.refreshview.MaterialRefreshLayout;
import com.cg.baseproject.view.ImageGridView;
import com.peldedor.worksheet.R;

public class AuditApplyTimeDetailActivity_ViewBinding implements Unbinder {
  private AuditApplyTimeDetailActivity target;

  /**
   * Holds the tv_back view, so unbind can detach its listener. The next field does the same for
   * tv_pass.
   */
  private View view2131297229;

  private View view2131297403;

  @UiThread
  public AuditApplyTimeDetailActivity_ViewBinding(AuditApplyTimeDetailActivity target) {
    // The window's decor view is used as the search root. So the activity's content must be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuditApplyTimeDetailActivity_ViewBinding(final AuditApplyTimeDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has a different type. The quoted field
    // name only labels that error.
    target.orderNoTV = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'orderNoTV'", TextView.class);
    target.locationTV = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'locationTV'", TextView.class);
    target.contentTV = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'contentTV'", TextView.class);
    target.descTV = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'descTV'", TextView.class);
    target.applyNameTV = Utils.findRequiredViewAsType(source, R.id.tv_apply_name, "field 'applyNameTV'", TextView.class);
    target.applyTimeTV = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'applyTimeTV'", TextView.class);
    target.applyYQTimeTV = Utils.findRequiredViewAsType(source, R.id.tv_sqyq_time, "field 'applyYQTimeTV'", TextView.class);
    target.applyYQRemarkTV = Utils.findRequiredViewAsType(source, R.id.tv_sqyq_remark, "field 'applyYQRemarkTV'", TextView.class);
    target.auditNameTV = Utils.findRequiredViewAsType(source, R.id.tv_audit_name, "field 'auditNameTV'", TextView.class);
    target.auditStateTV = Utils.findRequiredViewAsType(source, R.id.tv_audit_state, "field 'auditStateTV'", TextView.class);
    target.auditRemarkTV = Utils.findRequiredViewAsType(source, R.id.tv_audit_remark, "field 'auditRemarkTV'", TextView.class);
    target.auditTimeTV = Utils.findRequiredViewAsType(source, R.id.tv_audit_time, "field 'auditTimeTV'", TextView.class);
    target.applyGridView = Utils.findRequiredViewAsType(source, R.id.grid_apply, "field 'applyGridView'", ImageGridView.class);
    target.auditGridView = Utils.findRequiredViewAsType(source, R.id.grid_audit, "field 'auditGridView'", ImageGridView.class);
    target.auditLL = Utils.findRequiredViewAsType(source, R.id.ll_audit, "field 'auditLL'", LinearLayout.class);
    target.operateLL = Utils.findRequiredViewAsType(source, R.id.ll_operate, "field 'operateLL'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", MaterialRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClick'");
    view2131297229 = view;
    // The debouncing listener drops a click that comes right after another one. It then forwards
    // to onViewClick, which tells the two buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pass, "method 'onViewClick'");
    view2131297403 = view;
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
    AuditApplyTimeDetailActivity target = this.target;
    // A second call throws, because the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled. That way a repeated unbind is detected
    // even if the rest fails.
    this.target = null;

    target.orderNoTV = null;
    target.locationTV = null;
    target.contentTV = null;
    target.descTV = null;
    target.applyNameTV = null;
    target.applyTimeTV = null;
    target.applyYQTimeTV = null;
    target.applyYQRemarkTV = null;
    target.auditNameTV = null;
    target.auditStateTV = null;
    target.auditRemarkTV = null;
    target.auditTimeTV = null;
    target.applyGridView = null;
    target.auditGridView = null;
    target.auditLL = null;
    target.operateLL = null;
    target.refreshLayout = null;

    // The listeners are removed so the views no longer hold a reference back to the activity
    // through target.
    view2131297229.setOnClickListener(null);
    view2131297229 = null;
    view2131297403.setOnClickListener(null);
    view2131297403 = null;
  }
}
