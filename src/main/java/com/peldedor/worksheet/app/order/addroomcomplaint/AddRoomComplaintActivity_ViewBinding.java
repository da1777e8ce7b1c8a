/*
 * Wires the add-room-complaint activity to its layout with ButterKnife: the constructor looks up
 * each required view, stores twelve of them in the activity's fields, and attaches a debouncing
 * click listener to nine views that all call target.onViewClick. It keeps its own reference to
 * each clicked view so unbind can later detach those listeners. Build it once after the layout is
 * in place, then call unbind once; after that the activity's view fields are null.
 */
package com.peldedor.worksheet.app.order.addroomcomplaint;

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

public class AddRoomComplaintActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that null is what marks the binding as
   * already cleared.
   */
  private AddRoomComplaintActivity target;

  /**
   * These private view fields exist only so unbind can remove the click listeners; each holds a
   * view that got a listener in the constructor.
   */
  private View view2131297577;

  private View view2131297562;

  private View view2131297568;

  private View view2131297297;

  private View view2131297605;

  private View view2131297560;

  private View view2131297580;

  private View view2131296639;

  private View view2131296386;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set, or the required lookups fail.
   */
  @UiThread
  public AddRoomComplaintActivity_ViewBinding(AddRoomComplaintActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id makes Utils throw, with the given description naming
   * the field or method. A view that is both a field and a click target is found once and then
   * cast, so the field and the listener share the same instance.
   */
  @UiThread
  public AddRoomComplaintActivity_ViewBinding(final AddRoomComplaintActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.txt_hourse, "field 'txtHourse' and method 'onViewClick'");
    target.txtHourse = Utils.castView(view, R.id.txt_hourse, "field 'txtHourse'", TextView.class);
    view2131297577 = view;
    // All nine listeners forward the clicked view to the same target.onViewClick, so telling these
    // views apart happens in that one method; the debouncing base class drops rapid repeat clicks
    // before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // Bound as fields only, with no listener, so unbind just nulls the activity fields for these
    // and has no stored view to clear.
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtMobile = Utils.findRequiredViewAsType(source, R.id.txt_mobile, "field 'txtMobile'", TextView.class);
    target.txtMemo = Utils.findRequiredViewAsType(source, R.id.txt_memo, "field 'txtMemo'", CountEditView.class);
    view = Utils.findRequiredView(source, R.id.txt_category, "field 'txtCategory' and method 'onViewClick'");
    target.txtCategory = Utils.castView(view, R.id.txt_category, "field 'txtCategory'", TextView.class);
    view2131297562 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_dealman, "field 'txtDealman' and method 'onViewClick'");
    target.txtDealman = Utils.castView(view, R.id.txt_dealman, "field 'txtDealman'", TextView.class);
    view2131297568 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // Field txtIplman is looked up under id tv_do_people, not an id matching its own name; a
    // layout change must keep that id.
    view = Utils.findRequiredView(source, R.id.tv_do_people, "field 'txtIplman' and method 'onViewClick'");
    target.txtIplman = Utils.castView(view, R.id.tv_do_people, "field 'txtIplman'", TextView.class);
    view2131297297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.picGridView = Utils.findRequiredViewAsType(source, R.id.picView, "field 'picGridView'", PicGridView.class);
    target.isJinjiCB = Utils.findRequiredViewAsType(source, R.id.cb_item, "field 'isJinjiCB'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.txt_source, "field 'sourceTV' and method 'onViewClick'");
    target.sourceTV = Utils.castView(view, R.id.txt_source, "field 'sourceTV'", TextView.class);
    view2131297605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_business, "field 'txtBusiness' and method 'onViewClick'");
    target.txtBusiness = Utils.castView(view, R.id.txt_business, "field 'txtBusiness'", TextView.class);
    view2131297560 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_level, "field 'txtLevel' and method 'onViewClick'");
    target.txtLevel = Utils.castView(view, R.id.txt_level, "field 'txtLevel'", TextView.class);
    view2131297580 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // img_name and btn_save get click listeners but no activity field, so only the private view
    // fields refer to them.
    view = Utils.findRequiredView(source, R.id.img_name, "method 'onViewClick'");
    view2131296639 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClick'");
    view2131296386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  /**
   * Runs only once: it nulls target first, so a second call throws IllegalStateException. It
   * clears the twelve activity view fields, then removes the nine click listeners and drops the
   * stored views. Subclasses that override it must call super, as CallSuper requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddRoomComplaintActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.txtLevel = null;

    view2131297577.setOnClickListener(null);
    view2131297577 = null;
    view2131297562.setOnClickListener(null);
    view2131297562 = null;
    view2131297568.setOnClickListener(null);
    view2131297568 = null;
    view2131297297.setOnClickListener(null);
    view2131297297 = null;
    view2131297605.setOnClickListener(null);
    view2131297605 = null;
    view2131297560.setOnClickListener(null);
    view2131297560 = null;
    view2131297580.setOnClickListener(null);
    view2131297580 = null;
    view2131296639.setOnClickListener(null);
    view2131296639 = null;
    view2131296386.setOnClickListener(null);
    view2131296386 = null;
  }
}
