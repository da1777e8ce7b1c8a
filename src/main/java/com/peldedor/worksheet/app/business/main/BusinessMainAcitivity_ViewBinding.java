/*
 * Binds the merchant home screen's views and clicks. The constructor looks up each required view
 * in the source view, assigns the five text views and the refresh layout to the activity's fields,
 * and wires six click targets to onViewClick. Each click view is kept in a field so that unbind
 * can later remove its listener. unbind may run only once; it clears the activity's fields and
 * listeners so the views no longer reference the activity.
 */
package com.peldedor.worksheet.app.business.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.refreshview.MaterialRefreshLayout;
import com.peldedor.worksheet.R;

public class BusinessMainAcitivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which marks the binding as cleared.
   */
  private BusinessMainAcitivity target;

  /**
   * These click views are held only so that unbind can detach their listeners.
   */
  private View view2131296800;

  private View view2131296811;

  private View view2131296779;

  private View view2131296830;

  private View view2131296781;

  private View view2131296780;

  @UiThread
  public BusinessMainAcitivity_ViewBinding(BusinessMainAcitivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessMainAcitivity_ViewBinding(final BusinessMainAcitivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type, so the
    // layout and these fields must stay in step.
    target.dqrTV = Utils.findRequiredViewAsType(source, R.id.tv_dqr, "field 'dqrTV'", TextView.class);
    target.dhxTV = Utils.findRequiredViewAsType(source, R.id.tv_dhx, "field 'dhxTV'", TextView.class);
    target.yclTV = Utils.findRequiredViewAsType(source, R.id.tv_ycl, "field 'yclTV'", TextView.class);
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTV'", TextView.class);
    target.remarkTV = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'remarkTV'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", MaterialRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_order, "method 'onViewClick'");
    view2131296800 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in the same main-thread pass, so a
    // quick double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All six listeners call the one onViewClick, which tells the targets apart by view id.
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_detail, "method 'onViewClick'");
    view2131296779 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dhx, "method 'onViewClick'");
    view2131296780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dqr, "method 'onViewClick'");
    view2131296781 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ycl, "method 'onViewClick'");
    view2131296830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_scan, "method 'onViewClick'");
    view2131296811 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessMainAcitivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dqrTV = null;
    target.dhxTV = null;
    target.yclTV = null;
    target.nameTV = null;
    target.remarkTV = null;
    target.refreshLayout = null;

    // Removing each listener drops the anonymous listener's reference to the activity.
    view2131296800.setOnClickListener(null);
    view2131296800 = null;
    view2131296779.setOnClickListener(null);
    view2131296779 = null;
    view2131296780.setOnClickListener(null);
    view2131296780 = null;
    view2131296781.setOnClickListener(null);
    view2131296781 = null;
    view2131296830.setOnClickListener(null);
    view2131296830 = null;
    view2131296811.setOnClickListener(null);
    view2131296811 = null;
  }
}
