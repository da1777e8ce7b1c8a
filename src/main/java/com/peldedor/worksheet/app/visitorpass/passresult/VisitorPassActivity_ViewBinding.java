/*
 * Connects VisitorPassActivity's annotated fields and click handler to the views of its layout,
 * and later undoes it. The constructor looks each id up in the source view, casts it to the
 * field's type and stores it in the activity. It attaches a debouncing click listener to the three
 * tappable labels, forwarding to onViewClick. unbind may run only once; it clears the activity's
 * view fields and detaches those listeners.
 */
package com.peldedor.worksheet.app.visitorpass.passresult;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldedor.worksheet.R;

public class VisitorPassActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private VisitorPassActivity target;

  /**
   * view7f090295, view7f090288 and view7f090294 hold the three clickable views so unbind can
   * remove their listeners; view7f090294 is the only reference kept to tv_pass, which has no field
   * in the activity.
   */
  private View view7f090295;

  private View view7f090288;

  private View view7f090294;

  @UiThread
  public VisitorPassActivity_ViewBinding(VisitorPassActivity target) {
    // Binds against the activity window's decor view, so the layout must already be set for the
    // ids to be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitorPassActivity_ViewBinding(final VisitorPassActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout; the description string names
    // the field and method that need it, for the error message.
    view = Utils.findRequiredView(source, R.id.tv_nopass, "field 'noPassTV' and method 'onViewClick'");
    // castView checks that the found view is a TextView before it is assigned.
    target.noPassTV = Utils.castView(view, R.id.tv_nopass, "field 'noPassTV'", TextView.class);
    view7f090295 = view;
    // Taps go to the activity's onViewClick, which tells the three labels apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_failurePass, "field 'failUrePassTV' and method 'onViewClick'");
    target.failUrePassTV = Utils.castView(view, R.id.tv_failurePass, "field 'failUrePassTV'", TextView.class);
    view7f090288 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // Display-only fields: findRequiredViewAsType does the lookup and the type cast in one call.
    target.passTimeTV = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'passTimeTV'", TextView.class);
    target.countTV = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'countTV'", TextView.class);
    target.houseTV = Utils.findRequiredViewAsType(source, R.id.tv_house, "field 'houseTV'", TextView.class);
    target.yqrNameTV = Utils.findRequiredViewAsType(source, R.id.tv_yqr_name, "field 'yqrNameTV'", TextView.class);
    target.yqrPhoneTV = Utils.findRequiredViewAsType(source, R.id.tv_yqr_phone, "field 'yqrPhoneTV'", TextView.class);
    target.fkNameTV = Utils.findRequiredViewAsType(source, R.id.tv_fk_name, "field 'fkNameTV'", TextView.class);
    target.fkPhoneTV = Utils.findRequiredViewAsType(source, R.id.tv_fk_phone, "field 'fkPhoneTV'", TextView.class);
    target.fkCarNumberTV = Utils.findRequiredViewAsType(source, R.id.tv_fk_cph, "field 'fkCarNumberTV'", TextView.class);
    target.reasonTV = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'reasonTV'", TextView.class);
    target.remarkTV = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'remarkTV'", TextView.class);
    target.stateTV = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'stateTV'", TextView.class);
    target.failureRemarkTV = Utils.findRequiredViewAsType(source, R.id.tv_pass_remark, "field 'failureRemarkTV'", TextView.class);
    target.effectiveLL = Utils.findRequiredViewAsType(source, R.id.ll_effective, "field 'effectiveLL'", LinearLayout.class);
    target.failureLL = Utils.findRequiredViewAsType(source, R.id.ll_failure, "field 'failureLL'", LinearLayout.class);
    // tv_pass only needs a click listener, so it is looked up without a cast or a field
    // assignment.
    view = Utils.findRequiredView(source, R.id.tv_pass, "method 'onViewClick'");
    view7f090294 = view;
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
    VisitorPassActivity target = this.target;
    // A second unbind throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.noPassTV = null;
    target.failUrePassTV = null;
    target.passTimeTV = null;
    target.countTV = null;
    target.houseTV = null;
    target.yqrNameTV = null;
    target.yqrPhoneTV = null;
    target.fkNameTV = null;
    target.fkPhoneTV = null;
    target.fkCarNumberTV = null;
    target.reasonTV = null;
    target.remarkTV = null;
    target.stateTV = null;
    target.failureRemarkTV = null;
    target.effectiveLL = null;
    target.failureLL = null;

    // Removing the listeners breaks the link from the views back to target through the anonymous
    // listener classes.
    view7f090295.setOnClickListener(null);
    view7f090295 = null;
    view7f090288.setOnClickListener(null);
    view7f090288 = null;
    view7f090294.setOnClickListener(null);
    view7f090294 = null;
  }
}
