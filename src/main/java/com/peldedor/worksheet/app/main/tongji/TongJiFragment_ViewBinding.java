/*
 * Connects TongJiFragment's annotated fields to views found by ID in the given root, and sends
 * clicks on the error layout to onViewClick through a debouncing listener. The constructor fills
 * the fields; unbind clears them and removes the listener, and it may run only once per instance.
 */
package com.peldedor.worksheet.app.main.tongji;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.view.progress.ProgressBarLayout;
import com.cjj.MaterialRefreshLayout;
import com.peldedor.worksheet.R;

public class TongJiFragment_ViewBinding implements Unbinder {
  private TongJiFragment target;

  /**
   * Holds the error view on its own so unbind can remove its click listener after the fragment's
   * field has been cleared.
   */
  private View view7f09010d;

  @UiThread
  public TongJiFragment_ViewBinding(final TongJiFragment target, View source) {
    this.target = target;

    View view;
    target.contentRV = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'contentRV'", RecyclerView.class);
    target.emptyLL = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'emptyLL'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.errorLayout, "field 'errorView' and method 'onViewClick'");
    target.errorView = view;
    view7f09010d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.progressView = Utils.findRequiredViewAsType(source, R.id.load_bar_layout, "field 'progressView'", ProgressBarLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshView_TJ, "field 'refreshLayout'", MaterialRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TongJiFragment target = this.target;
    // A second unbind throws, because the first call sets target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentRV = null;
    target.emptyLL = null;
    target.errorView = null;
    target.progressView = null;
    target.refreshLayout = null;

    // Removing the listener also drops the anonymous listener's reference to target.
    view7f09010d.setOnClickListener(null);
    view7f09010d = null;
  }
}
