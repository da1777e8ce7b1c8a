/*
 * Binds BusinessGoodsPassAcitivity's remark field, both time labels and the submit button, and
 * routes each click to onViewClick through a debouncing listener. The start and end labels are
 * both fields and click targets, so each is looked up once and then cast. unbind nulls the fields,
 * detaches all three listeners and throws if it is called a second time.
 */
package com.peldedor.worksheet.app.business.goods.audit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.CountEditView;
import com.peldedor.worksheet.R;

public class BusinessGoodsPassAcitivity_ViewBinding implements Unbinder {
  private BusinessGoodsPassAcitivity target;

  private View view2131297477;

  private View view2131297471;

  private View view2131297304;

  @UiThread
  public BusinessGoodsPassAcitivity_ViewBinding(BusinessGoodsPassAcitivity target) {
    // Lookups start from the window's decor view, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessGoodsPassAcitivity_ViewBinding(final BusinessGoodsPassAcitivity target,
      View source) {
    this.target = target;

    View view;
    target.remarkET = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'remarkET'", CountEditView.class);
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'startTV' and method 'onViewClick'");
    // castView throws if the found view is not a TextView; the quoted text names the field in that
    // message.
    target.startTV = Utils.castView(view, R.id.tv_start, "field 'startTV'", TextView.class);
    view2131297471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end, "field 'endTV' and method 'onViewClick'");
    target.endTV = Utils.castView(view, R.id.tv_end, "field 'endTV'", TextView.class);
    view2131297304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClick'");
    view2131297477 = view;
    // The debouncing listener ignores a click that follows another before the main thread runs
    // again, so a fast double tap on submit calls onViewClick once.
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
    BusinessGoodsPassAcitivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.remarkET = null;
    target.startTV = null;
    target.endTV = null;

    // Each listener is removed so that the anonymous listeners no longer hold the activity.
    view2131297471.setOnClickListener(null);
    view2131297471 = null;
    view2131297304.setOnClickListener(null);
    view2131297304 = null;
    view2131297477.setOnClickListener(null);
    view2131297477 = null;
  }
}
