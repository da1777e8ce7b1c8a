/*
 * Connects PatrolPointResultActivity's nine view fields to their layout ids: result, remark, image
 * grid, address, order list and its container, check list, executor and time. The one-argument
 * constructor searches the activity's decor view, so the content layout must already be set. The
 * two-argument constructor searches any given root. Each lookup is required, so a missing id or a
 * view of another type fails binding rather than leaving a null field. unbind clears the stored
 * target first and then every field, and a second call throws IllegalStateException because the
 * target is already null.
 */
package com.peldedor.worksheet.app.patrol.patrolpoint;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cg.baseproject.view.ImageGridView;
import com.peldedor.worksheet.R;

public class PatrolPointResultActivity_ViewBinding implements Unbinder {
  private PatrolPointResultActivity target;

  @UiThread
  public PatrolPointResultActivity_ViewBinding(PatrolPointResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatrolPointResultActivity_ViewBinding(PatrolPointResultActivity target, View source) {
    this.target = target;

    target.resultTV = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'resultTV'", TextView.class);
    target.remarkTV = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'remarkTV'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gv_img, "field 'gridView'", ImageGridView.class);
    target.addrTV = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'addrTV'", TextView.class);
    target.orderRV = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'orderRV'", RecyclerView.class);
    target.orderLL = Utils.findRequiredViewAsType(source, R.id.ll_order, "field 'orderLL'", LinearLayout.class);
    target.checkRV = Utils.findRequiredViewAsType(source, R.id.rv_check, "field 'checkRV'", RecyclerView.class);
    target.peopleTV = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'peopleTV'", TextView.class);
    target.timeTV = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'timeTV'", TextView.class);
  }

  /**
   * After unbind the activity must not use these views, since all nine fields are null.
   */
  @Override
  @CallSuper
  public void unbind() {
    PatrolPointResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resultTV = null;
    target.remarkTV = null;
    target.gridView = null;
    target.addrTV = null;
    target.orderRV = null;
    target.orderLL = null;
    target.checkRV = null;
    target.peopleTV = null;
    target.timeTV = null;
  }
}
