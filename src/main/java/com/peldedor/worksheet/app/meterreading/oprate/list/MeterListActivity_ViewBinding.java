/*
 * Connects MeterListActivity's three view fields to the views in its layout and routes clicks on
 * the operate button to onViewClicked; unbind undoes both. The required lookups fail if an id is
 * missing, so the layout must already be set.
 */
package com.peldedor.worksheet.app.meterreading.oprate.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.refreshview.RefreshListView;
import com.peldedor.worksheet.R;

public class MeterListActivity_ViewBinding implements Unbinder {
  private MeterListActivity target;

  private View operateView;

  @UiThread
  public MeterListActivity_ViewBinding(MeterListActivity target) {
    // With only the activity given, views are searched from its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeterListActivity_ViewBinding(final MeterListActivity target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.rlvContent = Utils.findRequiredViewAsType(source, R.id.rlvContent, "field 'rlvContent'", RefreshListView.class);
    // The operate view is kept in a field so unbind can detach its listener.
    operateView = Utils.findRequiredView(source, R.id.tvOperate, "field 'tvOperate' and method 'onViewClicked'");
    target.tvOperate = Utils.castView(operateView, R.id.tvOperate, "field 'tvOperate'", TextView.class);
      // The debouncing listener drops rapid repeat taps, so a double tap does not start recording
      // twice.
      operateView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeterListActivity target = this.target;
    // A second unbind throws instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.rlvContent = null;
    target.tvOperate = null;

    operateView.setOnClickListener(null);
    operateView = null;
  }
}
