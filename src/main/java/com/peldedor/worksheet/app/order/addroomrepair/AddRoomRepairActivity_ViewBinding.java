/*
 * Connects an AddRoomRepairActivity's layout views to its fields and click handling through
 * ButterKnife. The constructor looks up each required view by id inside the source view and stores
 * a typed reference in the activity's field. Eight of these views also get a debouncing click
 * listener that forwards to target.onViewClick, and each of those eight is kept in a private
 * field. unbind uses those fields to detach the listeners after clearing the activity's view
 * fields, and it may be called only once per binding.
 */
package com.peldedor.worksheet.app.order.addroomrepair;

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

public class AddRoomRepairActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and a second unbind call checks for that null to
   * detect reuse.
   */
  private AddRoomRepairActivity target;

  /**
   * This field and each View field after it hold one clickable view only so that unbind can remove
   * its listener later.
   */
  private View view2131297488;

  private View view2131297497;

  private View view2131297489;

  private View view2131297491;

  private View view2131296547;

  private View view2131297524;

  private View view2131297525;

  private View view2131297507;

  @UiThread
  public AddRoomRepairActivity_ViewBinding(AddRoomRepairActivity target) {
    // Takes the window's decor view as the root, so ids are searched across the whole activity
    // layout. The content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddRoomRepairActivity_ViewBinding(final AddRoomRepairActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method for that error. castView then checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.txt_hourse, "field 'txtHourse' and method 'onViewClick'");
    target.txtHourse = Utils.castView(view, R.id.txt_hourse, "field 'txtHourse'", TextView.class);
    view2131297488 = view;
    // The debouncing listener swallows rapid repeat clicks, so a quick double tap reaches
    // onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same onViewClick, so the activity has to tell them apart
        // by the clicked view's id.
        target.onViewClick(p0);
      }
    });
    // These views get no click handling. findRequiredViewAsType fails if the id is missing or the
    // view is of another type.
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtMobile = Utils.findRequiredViewAsType(source, R.id.txt_mobile, "field 'txtMobile'", TextView.class);
    // The memo is bound as a CountEditView, so the view at txt_memo in the layout must be that
    // class.
    target.txtMemo = Utils.findRequiredViewAsType(source, R.id.txt_memo, "field 'txtMemo'", CountEditView.class);
    view = Utils.findRequiredView(source, R.id.txt_position, "field 'txtPosition' and method 'onViewClick'");
    target.txtPosition = Utils.castView(view, R.id.txt_position, "field 'txtPosition'", TextView.class);
    view2131297497 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_category, "field 'txtCategory' and method 'onViewClick'");
    target.txtCategory = Utils.castView(view, R.id.txt_category, "field 'txtCategory'", TextView.class);
    view2131297489 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_dealman, "field 'txtDealman' and method 'onViewClick'");
    target.txtDealman = Utils.castView(view, R.id.txt_dealman, "field 'txtDealman'", TextView.class);
    view2131297491 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The layout id tv_do_people feeds the field txtIplman. Because the id and the field name
    // differ, renaming either one means editing this line.
    view = Utils.findRequiredView(source, R.id.tv_do_people, "field 'txtIplman' and method 'onViewClick'");
    target.txtIplman = Utils.castView(view, R.id.tv_do_people, "field 'txtIplman'", TextView.class);
    view2131297524 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.picGridView = Utils.findRequiredViewAsType(source, R.id.picView, "field 'picGridView'", PicGridView.class);
    // The checkbox at cb_item is bound to the field isJinjiCB.
    target.isJinjiCB = Utils.findRequiredViewAsType(source, R.id.cb_item, "field 'isJinjiCB'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.txt_source, "field 'sourceTV' and method 'onViewClick'");
    target.sourceTV = Utils.castView(view, R.id.txt_source, "field 'sourceTV'", TextView.class);
    view2131297525 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // img_name and btn_save get only a click listener. No activity field receives them, so apart
    // from this binding the activity reaches them only through onViewClick's argument.
    view = Utils.findRequiredView(source, R.id.img_name, "method 'onViewClick'");
    view2131296547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClick'");
    view2131297507 = view;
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
    AddRoomRepairActivity target = this.target;
    // A second unbind throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the activity's fields are nulled, so the binding counts as used
    // even if a later line throws.
    this.target = null;

    // Nulls every activity field that the constructor set, so the views can be released together
    // with the activity.
    target.txtHourse = null;
    target.txtName = null;
    target.txtMobile = null;
    target.txtMemo = null;
    target.txtPosition = null;
    target.txtCategory = null;
    target.txtDealman = null;
    target.txtIplman = null;
    target.picGridView = null;
    target.isJinjiCB = null;
    target.sourceTV = null;

    // Each anonymous listener holds a reference to the activity. Removing the listeners breaks
    // that link from the views before the stored references are dropped.
    view2131297488.setOnClickListener(null);
    view2131297488 = null;
    view2131297497.setOnClickListener(null);
    view2131297497 = null;
    view2131297489.setOnClickListener(null);
    view2131297489 = null;
    view2131297491.setOnClickListener(null);
    view2131297491 = null;
    view2131297524.setOnClickListener(null);
    view2131297524 = null;
    view2131297525.setOnClickListener(null);
    view2131297525 = null;
    view2131296547.setOnClickListener(null);
    view2131296547 = null;
    view2131297507.setOnClickListener(null);
    view2131297507 = null;
  }
}
