/*
 * Binding class for QualityDetailActivity. Its constructor looks up each bound id under a source
 * view and assigns the typed view to the matching field. The one-argument form uses the activity
 * window's decor view as the source. unbind nulls every field and may run only once; a second call
 * throws.
 */
package com.peldedor.worksheet.app.quality.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldedor.worksheet.R;

public class QualityDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private QualityDetailActivity target;

  @UiThread
  public QualityDetailActivity_ViewBinding(QualityDetailActivity target) {
    // The decor view is the window's root, so every id in the activity's layout can be found under
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QualityDetailActivity_ViewBinding(QualityDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another type; the quoted
    // string names the field in that error.
    target.checkRV = Utils.findRequiredViewAsType(source, R.id.rv_check, "field 'checkRV'", RecyclerView.class);
    target.stateTV = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'stateTV'", TextView.class);
    target.scoreTV = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'scoreTV'", TextView.class);
    target.checkTimeTV = Utils.findRequiredViewAsType(source, R.id.tv_check_time, "field 'checkTimeTV'", TextView.class);
    target.methodTV = Utils.findRequiredViewAsType(source, R.id.tv_method, "field 'methodTV'", TextView.class);
    target.targetTV = Utils.findRequiredViewAsType(source, R.id.tv_target, "field 'targetTV'", TextView.class);
    target.finishTimeTV = Utils.findRequiredViewAsType(source, R.id.tv_finish_time, "field 'finishTimeTV'", TextView.class);
    target.finishLL = Utils.findRequiredViewAsType(source, R.id.ll_finish, "field 'finishLL'", LinearLayout.class);
    target.outTimeTV = Utils.findRequiredViewAsType(source, R.id.tv_out_time, "field 'outTimeTV'", TextView.class);
    target.numberTV = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'numberTV'", TextView.class);
    target.typeTV = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'typeTV'", TextView.class);
    target.csrTV = Utils.findRequiredViewAsType(source, R.id.tv_csr, "field 'csrTV'", TextView.class);
    target.hcrTV = Utils.findRequiredViewAsType(source, R.id.tv_hcr, "field 'hcrTV'", TextView.class);
    target.xtrTV = Utils.findRequiredViewAsType(source, R.id.tv_xtr, "field 'xtrTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QualityDetailActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call hits the check above.
    this.target = null;

    // Every view reference is dropped so these fields no longer hold the activity's view tree.
    target.checkRV = null;
    target.stateTV = null;
    target.scoreTV = null;
    target.checkTimeTV = null;
    target.methodTV = null;
    target.targetTV = null;
    target.finishTimeTV = null;
    target.finishLL = null;
    target.outTimeTV = null;
    target.numberTV = null;
    target.typeTV = null;
    target.csrTV = null;
    target.hcrTV = null;
    target.xtrTV = null;
  }
}
