/*
 * Connects the activity's annotated fields to the views in its layout and sends clicks on eight
 * views to onViewClick. The constructor looks up every required view. Views that take a click
 * listener are also kept in their own fields, so unbind() can detach each listener and then drop
 * the reference. unbind() clears all of this and may run only once.
 */
package com.peldedor.worksheet.app.order.addroomconsult;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.CountEditView;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.wigget.PicGridView;

public class AddRoomConsultActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a second unbind is detected.
   */
  private AddRoomConsultActivity target;

  /**
   * Each of these fields keeps one click-bound view, so its listener can be removed in unbind().
   */
  private View view2131297577;

  private View view2131296639;

  private View view2131297562;

  private View view2131296386;

  private View view2131297568;

  private View view2131297297;

  private View view2131297605;

  private View view2131297560;

  @UiThread
  public AddRoomConsultActivity_ViewBinding(AddRoomConsultActivity target) {
    // Uses the window's decor view as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddRoomConsultActivity_ViewBinding(final AddRoomConsultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the layout lacks the view, so a renamed or
    // removed id fails right when the screen is bound.
    view = Utils.findRequiredView(source, R.id.txt_hourse, "field 'txtHourse' and method 'onViewClick'");
    target.txtHourse = Utils.castView(view, R.id.txt_hourse, "field 'txtHourse'", TextView.class);
    view2131297577 = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a double tap
    // does not run onViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Views without a click binding are looked up and type-checked in one step, with no field kept
    // for unbinding.
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtMobile = Utils.findRequiredViewAsType(source, R.id.txt_mobile, "field 'txtMobile'", TextView.class);
    target.txtMemo = Utils.findRequiredViewAsType(source, R.id.txt_memo, "field 'txtMemo'", CountEditView.class);
    view = Utils.findRequiredView(source, R.id.txt_category, "field 'txtCategory' and method 'onViewClick'");
    target.txtCategory = Utils.castView(view, R.id.txt_category, "field 'txtCategory'", TextView.class);
    view2131297562 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_dealman, "field 'txtDealman' and method 'onViewClick'");
    target.txtDealman = Utils.castView(view, R.id.txt_dealman, "field 'txtDealman'", TextView.class);
    view2131297568 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_do_people, "field 'txtIplman' and method 'onViewClick'");
    target.txtIplman = Utils.castView(view, R.id.tv_do_people, "field 'txtIplman'", TextView.class);
    view2131297297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.picGridView = Utils.findRequiredViewAsType(source, R.id.picView, "field 'picGridView'", PicGridView.class);
    target.isJinjiCB = Utils.findRequiredViewAsType(source, R.id.cb_item, "field 'isJinjiCB'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.txt_source, "field 'sourceTV' and method 'onViewClick'");
    target.sourceTV = Utils.castView(view, R.id.txt_source, "field 'sourceTV'", TextView.class);
    view2131297605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_business, "field 'txtBusiness' and method 'onViewClick'");
    target.txtBusiness = Utils.castView(view, R.id.txt_business, "field 'txtBusiness'", TextView.class);
    view2131297560 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // img_name and btn_save get only a click listener, with no activity field.
    view = Utils.findRequiredView(source, R.id.img_name, "method 'onViewClick'");
    view2131296639 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClick'");
    view2131296386 = view;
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
    AddRoomConsultActivity target = this.target;
    // A second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds its views.
    target.txtHourse = null;
    target.txtName = null;
    target.txtMobile = null;
    target.txtMemo = null;
    target.txtCategory = null;
    target.txtDealman = null;
    target.txtIplman = null;
    target.picGridView = null;
    target.isJinjiCB = null;
    target.sourceTV = null;
    target.txtBusiness = null;

    // Each listener is removed before its view reference is dropped.
    view2131297577.setOnClickListener(null);
    view2131297577 = null;
    view2131296639.setOnClickListener(null);
    view2131296639 = null;
    view2131297562.setOnClickListener(null);
    view2131297562 = null;
    view2131296386.setOnClickListener(null);
    view2131296386 = null;
    view2131297568.setOnClickListener(null);
    view2131297568 = null;
    view2131297297.setOnClickListener(null);
    view2131297297 = null;
    view2131297605.setOnClickListener(null);
    view2131297605 = null;
    view2131297560.setOnClickListener(null);
    view2131297560 = null;
  }
}
