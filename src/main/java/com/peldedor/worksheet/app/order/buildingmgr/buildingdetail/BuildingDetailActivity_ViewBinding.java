/*
 * Binds the views of a BuildingDetailActivity layout to that activity's fields and sends clicks on
 * tv_left and tv_right to its onViewClick handler, following ButterKnife's Unbinder contract. The
 * constructor looks up each required view by resource id, and Utils throws if an id is absent or
 * the view has the wrong type. The two clickable views are kept so their listeners can be removed
 * later. unbind() may run once after binding: it nulls every field the constructor set, detaches
 * both listeners, and throws if called again.
 */
package com.peldedor.worksheet.app.order.buildingmgr.buildingdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.refreshview.MaterialRefreshLayout;
import com.peldedor.worksheet.R;

public class BuildingDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views. unbind() sets it to null, which is how a repeated unbind is
   * detected.
   */
  private BuildingDetailActivity target;

  /**
   * Holds the tv_left view only so unbind() can clear its click listener.
   */
  private View view2131297356;

  /**
   * Holds the tv_right view only so unbind() can clear its click listener.
   */
  private View view2131297436;

  /**
   * Binds against the activity's window decor view, so the activity's content must already be set;
   * otherwise the required lookups find nothing and throw.
   */
  @UiThread
  public BuildingDetailActivity_ViewBinding(BuildingDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuildingDetailActivity_ViewBinding(final BuildingDetailActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a typed field and a click listener.
    View view;
    // The description string only feeds the exception message raised when the id is missing or the
    // view's type does not match.
    target.operateRecordLL = Utils.findRequiredViewAsType(source, R.id.l_operator, "field 'operateRecordLL'", LinearLayout.class);
    target.szwzTV = Utils.findRequiredViewAsType(source, R.id.tv_szwz, "field 'szwzTV'", TextView.class);
    target.bxbrTV = Utils.findRequiredViewAsType(source, R.id.tv_bxbr, "field 'bxbrTV'", TextView.class);
    target.rwmsTV = Utils.findRequiredViewAsType(source, R.id.tv_rwms, "field 'rwmsTV'", TextView.class);
    target.yysjTV = Utils.findRequiredViewAsType(source, R.id.tv_yysj, "field 'yysjTV'", TextView.class);
    target.zgssTV = Utils.findRequiredViewAsType(source, R.id.tv_zgsx, "field 'zgssTV'", TextView.class);
    target.orderNoTV = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'orderNoTV'", TextView.class);
    target.operateLL = Utils.findRequiredViewAsType(source, R.id.ll_operate, "field 'operateLL'", LinearLayout.class);
    // tv_left is fetched untyped first, so the same View can be cast into the field, stored for
    // unbinding and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'leftTV' and method 'onViewClick'");
    target.leftTV = Utils.castView(view, R.id.tv_left, "field 'leftTV'", TextView.class);
    view2131297356 = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier debounced click is
    // still pending, so a quick double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Left and right both call the same handler; the activity tells them apart by the View
        // passed in.
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'rightTV' and method 'onViewClick'");
    target.rightTV = Utils.castView(view, R.id.tv_right, "field 'rightTV'", TextView.class);
    view2131297436 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshLayout'", MaterialRefreshLayout.class);
    target.zrdwTV = Utils.findRequiredViewAsType(source, R.id.tv_zrdw, "field 'zrdwTV'", TextView.class);
    target.pdNoTV = Utils.findRequiredViewAsType(source, R.id.tv_pd_no, "field 'pdNoTV'", TextView.class);
    target.rwsmTV = Utils.findRequiredViewAsType(source, R.id.tv_rwsm, "field 'rwsmTV'", TextView.class);
    target.pdsjTV = Utils.findRequiredViewAsType(source, R.id.tv_pdsj, "field 'pdsjTV'", TextView.class);
    target.pdxxLL = Utils.findRequiredViewAsType(source, R.id.ll_pdxx, "field 'pdxxLL'", LinearLayout.class);
    target.tvZgdw = Utils.findRequiredViewAsType(source, R.id.tv_zgdw, "field 'tvZgdw'", TextView.class);
    target.tvZgr = Utils.findRequiredViewAsType(source, R.id.tv_zgr, "field 'tvZgr'", TextView.class);
    target.tvZgsj = Utils.findRequiredViewAsType(source, R.id.tv_zgsj, "field 'tvZgsj'", TextView.class);
    target.tvGs = Utils.findRequiredViewAsType(source, R.id.tv_gs, "field 'tvGs'", TextView.class);
    target.tvJe = Utils.findRequiredViewAsType(source, R.id.tv_je, "field 'tvJe'", TextView.class);
    target.llZgxx = Utils.findRequiredViewAsType(source, R.id.ll_zgxx, "field 'llZgxx'", LinearLayout.class);
    target.tvZGzrdw = Utils.findRequiredViewAsType(source, R.id.tv_zgzrdw, "field 'tvZGzrdw'", TextView.class);
    target.tvKcje = Utils.findRequiredViewAsType(source, R.id.tv_kcje, "field 'tvKcje'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuildingDetailActivity target = this.target;
    // target is read and then nulled before the fields are cleared, so a second call finds null
    // and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.operateRecordLL = null;
    target.szwzTV = null;
    target.bxbrTV = null;
    target.rwmsTV = null;
    target.yysjTV = null;
    target.zgssTV = null;
    target.orderNoTV = null;
    target.operateLL = null;
    target.leftTV = null;
    target.rightTV = null;
    target.refreshLayout = null;
    target.zrdwTV = null;
    target.pdNoTV = null;
    target.rwsmTV = null;
    target.pdsjTV = null;
    target.pdxxLL = null;
    target.tvZgdw = null;
    target.tvZgr = null;
    target.tvZgsj = null;
    target.tvGs = null;
    target.tvJe = null;
    target.llZgxx = null;
    target.tvZGzrdw = null;
    target.tvKcje = null;

    // The anonymous listeners capture the activity, so removing them stops these views from
    // holding it after unbinding.
    view2131297356.setOnClickListener(null);
    view2131297356 = null;
    view2131297436.setOnClickListener(null);
    view2131297436 = null;
  }
}
