/*
 * Binds CompleteActivity's fields to its layout views and sends clicks on tv_zgr, ll_zrdw and
 * tv_confirm to onViewClicked. The constructor finds each required view by id and keeps the three
 * clickable views. unbind() uses them to detach the listeners, nulls all eleven bound fields, and
 * throws IllegalStateException if called twice.
 */
package com.peldedor.worksheet.app.order.buildingmgr.completerectification;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.ImageGridView;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.wigget.PicGridView;

public class CompleteActivity_ViewBinding implements Unbinder {
  private CompleteActivity target;

  /**
   * Kept only so unbind() can remove the tv_zgr listener.
   */
  private View zgrClickView;

  /**
   * Kept only so unbind() can remove the ll_zrdw listener.
   */
  private View zrdwClickView;

  /**
   * Kept only so unbind() can remove the tv_confirm listener.
   */
  private View confirmView;

  @UiThread
  public CompleteActivity_ViewBinding(CompleteActivity target) {
    // Uses the window decor view, so the content view must be set before this runs or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompleteActivity_ViewBinding(final CompleteActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_zgr, "field 'tvZgr' and method 'onViewClicked'");
    target.tvZgr = Utils.castView(view, R.id.tv_zgr, "field 'tvZgr'", TextView.class);
    zgrClickView = view;
    // Debounced, so a rapid double tap calls onViewClicked once; the handler tells the views apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etGs = Utils.findRequiredViewAsType(source, R.id.et_gs, "field 'etGs'", EditText.class);
    target.etJe = Utils.findRequiredViewAsType(source, R.id.et_je, "field 'etJe'", EditText.class);
    target.etNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'etNote'", EditText.class);
    target.igvBeforePic = Utils.findRequiredViewAsType(source, R.id.igv_beforePic, "field 'igvBeforePic'", ImageGridView.class);
    target.pgvAfter = Utils.findRequiredViewAsType(source, R.id.pgv_after, "field 'pgvAfter'", PicGridView.class);
    target.llHour = Utils.findRequiredViewAsType(source, R.id.ll_hour, "field 'llHour'", LinearLayout.class);
    target.tvZrdw = Utils.findRequiredViewAsType(source, R.id.tv_zrdw, "field 'tvZrdw'", TextView.class);
    target.etKcje = Utils.findRequiredViewAsType(source, R.id.et_kcje, "field 'etKcje'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_zrdw, "field 'llZrdw' and method 'onViewClicked'");
    target.llZrdw = Utils.castView(view, R.id.ll_zrdw, "field 'llZrdw'", LinearLayout.class);
    zrdwClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llKcje = Utils.findRequiredViewAsType(source, R.id.ll_kcje, "field 'llKcje'", LinearLayout.class);
    // tv_confirm has no field in the activity; it is looked up only to attach the listener.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    confirmView = view;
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
    CompleteActivity target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind finds null and throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvZgr = null;
    target.etGs = null;
    target.etJe = null;
    target.etNote = null;
    target.igvBeforePic = null;
    target.pgvAfter = null;
    target.llHour = null;
    target.tvZrdw = null;
    target.etKcje = null;
    target.llZrdw = null;
    target.llKcje = null;

    // The listeners capture the activity; removing them stops the views from holding it after
    // unbinding.
    zgrClickView.setOnClickListener(null);
    zgrClickView = null;
    zrdwClickView.setOnClickListener(null);
    zrdwClickView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
