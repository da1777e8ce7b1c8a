/*
 * Wires PatrolHistoryActivity's annotated fields and its click handler to views in the layout
 * using ButterKnife's helpers. The constructor looks up each id under the source view, and a
 * required view that is absent causes a failure. Both clickable views get debouncing listeners
 * that route to onViewClicked, which tells them apart by id. unbind undoes this exactly once,
 * clearing the fields and detaching the listeners.
 */
package com.peldedor.worksheet.app.decorate.patrolhistory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.CountEditView;
import com.cg.baseproject.view.RecyclerEmptyView;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.wigget.PicGridView;

public class PatrolHistoryActivity_ViewBinding implements Unbinder {
  private PatrolHistoryActivity target;

  /**
   * Kept only so unbind can detach this view's listener.
   */
  private View llChooseTypeView;

  private View tvAddView;

  @UiThread
  public PatrolHistoryActivity_ViewBinding(PatrolHistoryActivity target) {
    // Searches from the window's decor view, so any view in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatrolHistoryActivity_ViewBinding(final PatrolHistoryActivity target, View source) {
    this.target = target;

    View view;
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    target.revPic = Utils.findRequiredViewAsType(source, R.id.revPic, "field 'revPic'", RecyclerEmptyView.class);
    target.llShow = Utils.findRequiredViewAsType(source, R.id.llShow, "field 'llShow'", LinearLayout.class);
    target.tvChooseType = Utils.findRequiredViewAsType(source, R.id.tvChooseType, "field 'tvChooseType'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.etRemark, "field 'etRemark'", CountEditView.class);
    target.pgvPic = Utils.findRequiredViewAsType(source, R.id.pgvPic, "field 'pgvPic'", PicGridView.class);
    target.llAdd = Utils.findRequiredViewAsType(source, R.id.llAdd, "field 'llAdd'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llChooseType, "method 'onViewClicked'");
    llChooseTypeView = view;
    // The debouncing listener suppresses rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAdd, "method 'onViewClicked'");
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PatrolHistoryActivity target = this.target;
    // A second unbind throws here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call trips the check above.
    this.target = null;

    target.tvType = null;
    target.tvRemark = null;
    target.revPic = null;
    target.llShow = null;
    target.tvChooseType = null;
    target.etRemark = null;
    target.pgvPic = null;
    target.llAdd = null;

    // Listeners are removed so the views stop holding references back to the activity.
    llChooseTypeView.setOnClickListener(null);
    llChooseTypeView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
