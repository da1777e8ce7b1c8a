/*
 * Connects ReportActivity's fields to layout views by id and routes clicks on seven views to
 * onViewClick. The constructor looks up each required view, assigns it to the activity field and,
 * for clickable ones, installs a debouncing listener that forwards the view to onViewClick.
 * References to the clickable views are kept so unbind can remove their listeners. unbind clears
 * every field it set and can run only once per binding.
 */
package com.peldedor.worksheet.app.order.report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldedor.worksheet.R;
import com.peldedor.worksheet.wigget.PicGridView;

public class ReportActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value marks the binding as already cleared.
   */
  private ReportActivity target;

  /**
   * These seven fields exist only so unbind can detach the listeners it installed.
   */
  private View statusClickView;
  private View repairTypeClickView;
  private View businessLinkClickView;
  private View busPartsClickView;
  private View busQuestionItemClickView;
  private View signClickView;
  private View saveClickView;

  @UiThread
  public ReportActivity_ViewBinding(ReportActivity target) {
    // Binds against the activity's decor view, so every bound id must be in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    this.target = target;

    View view;
    // A missing view fails here with the given description instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.txt_status, "field 'txtStatus' and method 'onViewClick'");
    target.txtStatus = Utils.castView(view, R.id.txt_status, "field 'txtStatus'", TextView.class);
    statusClickView = view;
    // The debouncing listener from the binding library filters rapid repeated clicks before
    // calling onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_repairType, "field 'txtRepairType' and method 'onViewClick'");
    target.txtRepairType = Utils.castView(view, R.id.txt_repairType, "field 'txtRepairType'", TextView.class);
    repairTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_businessLink, "field 'txtBusinessLink' and method 'onViewClick'");
    target.txtBusinessLink = Utils.castView(view, R.id.txt_businessLink, "field 'txtBusinessLink'", TextView.class);
    businessLinkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_busParts, "field 'txtBusParts' and method 'onViewClick'");
    target.txtBusParts = Utils.castView(view, R.id.txt_busParts, "field 'txtBusParts'", TextView.class);
    busPartsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_busQuestionItem, "field 'txtBusQuestionItem' and method 'onViewClick'");
    target.txtBusQuestionItem = Utils.castView(view, R.id.txt_busQuestionItem, "field 'txtBusQuestionItem'", TextView.class);
    busQuestionItemClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // These views are assigned only; no click handling is attached.
    target.txtMemo = Utils.findRequiredViewAsType(source, R.id.txt_memo, "field 'txtMemo'", EditText.class);
    target.picGridView = Utils.findRequiredViewAsType(source, R.id.picView, "field 'picGridView'", PicGridView.class);
    target.lBasic = Utils.findRequiredViewAsType(source, R.id.l_basic, "field 'lBasic'", LinearLayout.class);
    target.rRepairType = Utils.findRequiredViewAsType(source, R.id.r_repairType, "field 'rRepairType'", RelativeLayout.class);
    target.rBusinessLink = Utils.findRequiredViewAsType(source, R.id.r_businessLink, "field 'rBusinessLink'", RelativeLayout.class);
    target.rBusParts = Utils.findRequiredViewAsType(source, R.id.r_busParts, "field 'rBusParts'", RelativeLayout.class);
    target.rBusQuestionItem = Utils.findRequiredViewAsType(source, R.id.r_busQuestionItem, "field 'rBusQuestionItem'", RelativeLayout.class);
    target.signNameIV = Utils.findRequiredViewAsType(source, R.id.iv_sign_name, "field 'signNameIV'", ImageView.class);
    target.signNameLL = Utils.findRequiredViewAsType(source, R.id.ll_sign_name, "field 'signNameLL'", LinearLayout.class);
    // tv_sign and btn_save get click listeners but no field in the activity.
    view = Utils.findRequiredView(source, R.id.tv_sign, "method 'onViewClick'");
    signClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClick'");
    saveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportActivity target = this.target;
    // A second unbind throws instead of clearing twice; target is nulled first so this check
    // holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtStatus = null;
    target.txtRepairType = null;
    target.txtBusinessLink = null;
    target.txtBusParts = null;
    target.txtBusQuestionItem = null;
    target.txtMemo = null;
    target.picGridView = null;
    target.lBasic = null;
    target.rRepairType = null;
    target.rBusinessLink = null;
    target.rBusParts = null;
    target.rBusQuestionItem = null;
    target.signNameIV = null;
    target.signNameLL = null;

    // Removing listeners drops the references they hold to the activity.
    statusClickView.setOnClickListener(null);
    statusClickView = null;
    repairTypeClickView.setOnClickListener(null);
    repairTypeClickView = null;
    businessLinkClickView.setOnClickListener(null);
    businessLinkClickView = null;
    busPartsClickView.setOnClickListener(null);
    busPartsClickView = null;
    busQuestionItemClickView.setOnClickListener(null);
    busQuestionItemClickView = null;
    signClickView.setOnClickListener(null);
    signClickView = null;
    saveClickView.setOnClickListener(null);
    saveClickView = null;
  }
}
