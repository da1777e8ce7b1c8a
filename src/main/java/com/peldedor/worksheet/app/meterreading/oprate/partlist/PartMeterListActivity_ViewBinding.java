/*
 * Connects PartMeterListActivity's search box, list and operate button to views in the inflated
 * layout, and clears those links on unbind.
 */
package com.peldedor.worksheet.app.meterreading.oprate.partlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.refreshview.RefreshListView;
import com.peldedor.worksheet.R;

public class PartMeterListActivity_ViewBinding implements Unbinder {
  private PartMeterListActivity target;

  private View tvOperate;

  @UiThread
  public PartMeterListActivity_ViewBinding(PartMeterListActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartMeterListActivity_ViewBinding(final PartMeterListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is missing or has another type, so
    // layout changes surface at bind time.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.rlvContent = Utils.findRequiredViewAsType(source, R.id.rlvContent, "field 'rlvContent'", RefreshListView.class);
    view = Utils.findRequiredView(source, R.id.tvOperate, "method 'onViewClicked'");
    tvOperate = view;
    // Debounced, so a quick double tap on the operate button runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PartMeterListActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.rlvContent = null;

    // Drops the listener so the view no longer holds the activity.
    tvOperate.setOnClickListener(null);
    tvOperate = null;
  }
}
