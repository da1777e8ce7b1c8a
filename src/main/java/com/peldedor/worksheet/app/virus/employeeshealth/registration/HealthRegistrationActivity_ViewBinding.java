/*
 * Wires HealthRegistrationActivity's views and clicks. The constructor finds each required view
 * under the source view, casts it into the activity's fields, and attaches debouncing listeners on
 * the time, phone and submit views that forward to onViewClick. Those three clickable views are
 * also held here so that unbind can later clear their listeners. unbind may run only once; it
 * nulls the activity's fields and the held views.
 */
package com.peldedor.worksheet.app.virus.employeeshealth.registration;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.CountEditView;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.wigget.TemperatureView;

public class HealthRegistrationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that null to detect a repeated call.
   */
  private HealthRegistrationActivity target;

  /**
   * These three fields hold the time, phone and submit views, in that order, so unbind can remove
   * their listeners.
   */
  private View view2131297490;

  private View view2131297410;

  private View view2131297477;

  @UiThread
  public HealthRegistrationActivity_ViewBinding(HealthRegistrationActivity target) {
    // Searches from the window's decor view, so the content layout must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthRegistrationActivity_ViewBinding(final HealthRegistrationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description when the id is missing,
    // and castView throws when the view's type does not match.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'timeTV' and method 'onViewClick'");
    target.timeTV = Utils.castView(view, R.id.tv_time, "field 'timeTV'", TextView.class);
    view2131297490 = view;
    // DebouncingOnClickListener ignores repeat clicks until it re-enables on the main thread, so a
    // quick double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.recordRV = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'recordRV'", RecyclerView.class);
    target.peopleTV = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'peopleTV'", TextView.class);
    target.workTV = Utils.findRequiredViewAsType(source, R.id.tv_work, "field 'workTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'phoneTV' and method 'onViewClick'");
    target.phoneTV = Utils.castView(view, R.id.tv_phone, "field 'phoneTV'", TextView.class);
    view2131297410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.remarkET = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'remarkET'", CountEditView.class);
    target.temperatureView = Utils.findRequiredViewAsType(source, R.id.temperatureView, "field 'temperatureView'", TemperatureView.class);
    target.recordLL = Utils.findRequiredViewAsType(source, R.id.ll_record, "field 'recordLL'", LinearLayout.class);
    // Submit has no field on the activity; only its click is bound.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClick'");
    view2131297477 = view;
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
    HealthRegistrationActivity target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeTV = null;
    target.recordRV = null;
    target.peopleTV = null;
    target.workTV = null;
    target.phoneTV = null;
    target.remarkET = null;
    target.temperatureView = null;
    target.recordLL = null;

    // Removing the listeners drops the anonymous classes' captured references to the activity.
    view2131297490.setOnClickListener(null);
    view2131297490 = null;
    view2131297410.setOnClickListener(null);
    view2131297410 = null;
    view2131297477.setOnClickListener(null);
    view2131297477 = null;
  }
}
