/*
 * Binds AuditMaterialDetailActivity's annotated fields to views looked up by id, and wires three
 * clickable views to its onViewClick through DebouncingOnClickListener. The clickable views are
 * kept in their own fields so that unbind can remove their listeners. unbind nulls the target and
 * every bound field, and can succeed only once.
 */
package com.peldedor.worksheet.app.material.materilaudit.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.ImageGridView;
import com.peldedor.worksheet.R;

public class AuditMaterialDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It becomes null in unbind, which is how a second call is detected.
   */
  private AuditMaterialDetailActivity target;

  /**
   * Holds the tv_order_no view so its click listener can be removed on unbind.
   */
  private View view2131297396;

  /**
   * Holds the tv_sure view for the same reason.
   */
  private View view2131297478;

  /**
   * Holds the tv_not_pass view for the same reason.
   */
  private View view2131297389;

  @UiThread
  public AuditMaterialDetailActivity_ViewBinding(AuditMaterialDetailActivity target) {
    // Uses the activity's decor view as the lookup root, so every id must be present in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuditMaterialDetailActivity_ViewBinding(final AuditMaterialDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.wlxxRV = Utils.findRequiredViewAsType(source, R.id.rv_wlxx, "field 'wlxxRV'", RecyclerView.class);
    target.sqrTV = Utils.findRequiredViewAsType(source, R.id.tv_sqr, "field 'sqrTV'", TextView.class);
    target.sqTimeTV = Utils.findRequiredViewAsType(source, R.id.tv_sq_time, "field 'sqTimeTV'", TextView.class);
    // tv_order_no is both a field and a click target, so it is looked up once, cast, kept, and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.tv_order_no, "field 'sqOrderNoTV' and method 'onViewClick'");
    target.sqOrderNoTV = Utils.castView(view, R.id.tv_order_no, "field 'sqOrderNoTV'", TextView.class);
    view2131297396 = view;
    // The debouncing listener drops a click that arrives before the previous click has finished,
    // so a quick double tap calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.sqRemark = Utils.findRequiredViewAsType(source, R.id.tv_sq_remark, "field 'sqRemark'", TextView.class);
    target.sqGV = Utils.findRequiredViewAsType(source, R.id.gv_sq, "field 'sqGV'", ImageGridView.class);
    target.shResultTV = Utils.findRequiredViewAsType(source, R.id.tv_sh_result, "field 'shResultTV'", TextView.class);
    target.shPeopleTV = Utils.findRequiredViewAsType(source, R.id.tv_sh_people, "field 'shPeopleTV'", TextView.class);
    target.shTimeTV = Utils.findRequiredViewAsType(source, R.id.tv_sh_time, "field 'shTimeTV'", TextView.class);
    target.shRemarkTV = Utils.findRequiredViewAsType(source, R.id.tv_sh_remark, "field 'shRemarkTV'", TextView.class);
    target.shGV = Utils.findRequiredViewAsType(source, R.id.gv_sh, "field 'shGV'", ImageGridView.class);
    target.makeLL = Utils.findRequiredViewAsType(source, R.id.ll_make, "field 'makeLL'", LinearLayout.class);
    target.auditLL = Utils.findRequiredViewAsType(source, R.id.ll_audit, "field 'auditLL'", LinearLayout.class);
    target.orderIV = Utils.findRequiredViewAsType(source, R.id.iv_order, "field 'orderIV'", ImageView.class);
    target.cangKuTV = Utils.findRequiredViewAsType(source, R.id.tv_cangku, "field 'cangKuTV'", TextView.class);
    target.orderLL = Utils.findRequiredViewAsType(source, R.id.ll_order, "field 'orderLL'", LinearLayout.class);
    // tv_sure and tv_not_pass are only click targets, so no activity field receives them.
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClick'");
    view2131297478 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_not_pass, "method 'onViewClick'");
    view2131297389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuditMaterialDetailActivity target = this.target;
    // Throws on a second call because the target is already null. Clearing it first makes any
    // later call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wlxxRV = null;
    target.sqrTV = null;
    target.sqTimeTV = null;
    target.sqOrderNoTV = null;
    target.sqRemark = null;
    target.sqGV = null;
    target.shResultTV = null;
    target.shPeopleTV = null;
    target.shTimeTV = null;
    target.shRemarkTV = null;
    target.shGV = null;
    target.makeLL = null;
    target.auditLL = null;
    target.orderIV = null;
    target.cangKuTV = null;
    target.orderLL = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the activity.
    view2131297396.setOnClickListener(null);
    view2131297396 = null;
    view2131297478.setOnClickListener(null);
    view2131297478 = null;
    view2131297389.setOnClickListener(null);
    view2131297389 = null;
  }
}
