/*
 * Connects EPassActivity's layout to its fields. Each view id is looked up in the source view and
 * assigned to the matching field. The two confirm rows also get debouncing click listeners that
 * call onViewClick. Until the constructor has run, every one of these fields is null. unbind
 * clears every field and both listeners once, and a second call throws IllegalStateException
 * because target is already null.
 */
package com.peldedor.worksheet.app.virus.epass.pass;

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

import com.cg.baseproject.view.CountEditView;
import com.cg.baseproject.view.HorizontalChooseView;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.wigget.TemperatureView;

public class EPassActivity_ViewBinding implements Unbinder {
  private EPassActivity target;

  private View llCOutView;

  private View llCEnterView;

  @UiThread
  public EPassActivity_ViewBinding(EPassActivity target) {
    // Searches the window's decor view, which holds the layout's views only after the activity's
    // content has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EPassActivity_ViewBinding(final EPassActivity target, View source) {
    this.target = target;

    // Each lookup throws with the field name if the id is missing or the view is of another type.
    // A layout change that drops one of these ids therefore fails at binding time instead of with
    // a null field later.
    target.houseTV = Utils.findRequiredViewAsType(source, R.id.tv_house, "field 'houseTV'", TextView.class);
    target.userTV = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'userTV'", TextView.class);
    target.reasonCV = Utils.findRequiredViewAsType(source, R.id.reasonCV, "field 'reasonCV'", HorizontalChooseView.class);
    target.temperatureView = Utils.findRequiredViewAsType(source, R.id.temperatureView, "field 'temperatureView'", TemperatureView.class);
    target.recordRV = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'recordRV'", RecyclerView.class);
    target.recordLL = Utils.findRequiredViewAsType(source, R.id.ll_record, "field 'recordLL'", LinearLayout.class);
    target.outLL = Utils.findRequiredViewAsType(source, R.id.ll_out, "field 'outLL'", LinearLayout.class);
    target.enterLL = Utils.findRequiredViewAsType(source, R.id.ll_enter, "field 'enterLL'", LinearLayout.class);
    target.outIV = Utils.findRequiredViewAsType(source, R.id.iv_out, "field 'outIV'", ImageView.class);
    target.outStateTV = Utils.findRequiredViewAsType(source, R.id.tv_out_state, "field 'outStateTV'", TextView.class);
    target.comeStateTV = Utils.findRequiredViewAsType(source, R.id.tv_come_state, "field 'comeStateTV'", TextView.class);
    target.enterIV = Utils.findRequiredViewAsType(source, R.id.iv_enter, "field 'enterIV'", ImageView.class);
    target.enterStateTV = Utils.findRequiredViewAsType(source, R.id.tv_enter_state, "field 'enterStateTV'", TextView.class);
    View view;
    // These two views are both a field and a click source. Each is found once, cast for the field,
    // and kept in its own member so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.ll_cOut, "field 'cOutLL' and method 'onViewClick'");
    target.cOutLL = Utils.castView(view, R.id.ll_cOut, "field 'cOutLL'", LinearLayout.class);
    llCOutView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast double
    // tap reaches onViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The entry button uses the same pattern and is kept in llCEnterView.
    view = Utils.findRequiredView(source, R.id.ll_cEnter, "field 'cEnterLL' and method 'onViewClick'");
    target.cEnterLL = Utils.castView(view, R.id.ll_cEnter, "field 'cEnterLL'", LinearLayout.class);
    llCEnterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.cOutTV = Utils.findRequiredViewAsType(source, R.id.tv_cOut, "field 'cOutTV'", TextView.class);
    target.cEnterTV = Utils.findRequiredViewAsType(source, R.id.tv_cEnter, "field 'cEnterTV'", TextView.class);
    target.remarkET = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'remarkET'", CountEditView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EPassActivity target = this.target;
    // target is cleared straight after this check, so any later call to unbind finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, so no code may use them once unbind has
    // run.
    target.houseTV = null;
    target.userTV = null;
    target.reasonCV = null;
    target.temperatureView = null;
    target.recordRV = null;
    target.recordLL = null;
    target.outLL = null;
    target.enterLL = null;
    target.outIV = null;
    target.outStateTV = null;
    target.comeStateTV = null;
    target.enterIV = null;
    target.enterStateTV = null;
    target.cOutLL = null;
    target.cEnterLL = null;
    target.cOutTV = null;
    target.cEnterTV = null;
    target.remarkET = null;

    // The listeners are removed through the views kept here, because the matching fields on target
    // were cleared above.
    llCOutView.setOnClickListener(null);
    llCOutView = null;
    llCEnterView.setOnClickListener(null);
    llCEnterView = null;
  }
}
