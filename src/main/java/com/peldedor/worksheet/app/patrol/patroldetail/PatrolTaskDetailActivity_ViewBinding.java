/*
 * Assigns each view field of the activity from the given root view and sends clicks on the scan
 * row to onViewClick; unbind reverses both steps. The one-argument constructor uses the activity
 * window's decor view as the root. Every lookup is required, so a missing id or a view of the
 * wrong type fails while binding rather than later.
 */
package com.peldedor.worksheet.app.patrol.patroldetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldedor.worksheet.R;

public class PatrolTaskDetailActivity_ViewBinding implements Unbinder {
  private PatrolTaskDetailActivity target;

  /**
   * Keeps the scan row so that unbind can remove the click listener set on it.
   */
  private View view2131296811;

  @UiThread
  public PatrolTaskDetailActivity_ViewBinding(PatrolTaskDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatrolTaskDetailActivity_ViewBinding(final PatrolTaskDetailActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_point, "field 'recyclerView'", RecyclerView.class);
    target.taskNameTV = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'taskNameTV'", TextView.class);
    target.planNameTV = Utils.findRequiredViewAsType(source, R.id.tv_plan_name, "field 'planNameTV'", TextView.class);
    target.typeTV = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'typeTV'", TextView.class);
    target.timeTV = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'timeTV'", TextView.class);
    target.isScanTV = Utils.findRequiredViewAsType(source, R.id.tv_is_scan, "field 'isScanTV'", TextView.class);
    target.chaoTV = Utils.findRequiredViewAsType(source, R.id.tv_chao, "field 'chaoTV'", TextView.class);
    target.pointLL = Utils.findRequiredViewAsType(source, R.id.ll_point, "field 'pointLL'", LinearLayout.class);
    // This view is both stored in scanLL and given the click listener, so it is looked up once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.ll_scan, "field 'scanLL' and method 'onViewClick'");
    target.scanLL = Utils.castView(view, R.id.ll_scan, "field 'scanLL'", LinearLayout.class);
    view2131296811 = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.taskStateTV = Utils.findRequiredViewAsType(source, R.id.tv_task_state, "field 'taskStateTV'", TextView.class);
    target.numberTV = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'numberTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PatrolTaskDetailActivity target = this.target;
    // A second unbind throws, because the first unbind has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbind.
    target.recyclerView = null;
    target.taskNameTV = null;
    target.planNameTV = null;
    target.typeTV = null;
    target.timeTV = null;
    target.isScanTV = null;
    target.chaoTV = null;
    target.pointLL = null;
    target.scanLL = null;
    target.taskStateTV = null;
    target.numberTV = null;

    // The listener captured the activity, so it is removed before the stored view is dropped.
    view2131296811.setOnClickListener(null);
    view2131296811 = null;
  }
}
