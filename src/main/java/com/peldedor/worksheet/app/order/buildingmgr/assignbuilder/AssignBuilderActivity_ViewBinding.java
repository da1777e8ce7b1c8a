/*
 * Connects AssignBuilderActivity to its layout. Under a root view it finds the contractor label,
 * time label, remark field, picture grid and save button, and assigns four of them to the
 * activity's fields. Clicks on the contractor label, time label and save button go to onViewClick.
 * Each clickable view is also kept in a field so unbind can detach its listener. unbind may run
 * once; it clears the activity's fields and this object's references.
 */
package com.peldedor.worksheet.app.order.buildingmgr.assignbuilder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.CountEditView;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.wigget.PicGridView;

public class AssignBuilderActivity_ViewBinding implements Unbinder {
  private AssignBuilderActivity target;

  private View view2131297564;

  private View view2131297554;

  private View view2131296386;

  @UiThread
  public AssignBuilderActivity_ViewBinding(AssignBuilderActivity target) {
    // Without a root view, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssignBuilderActivity_ViewBinding(final AssignBuilderActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the zrdwTV field and the click handler; castView then checks that the
    // view is a TextView.
    view = Utils.findRequiredView(source, R.id.txt_contractor, "field 'zrdwTV' and method 'onViewClick'");
    target.zrdwTV = Utils.castView(view, R.id.txt_contractor, "field 'zrdwTV'", TextView.class);
    view2131297564 = view;
    // Debouncing listeners collapse taps that arrive before the listener is re-enabled on the main
    // thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_appointmentTime, "field 'timeTV' and method 'onViewClick'");
    target.timeTV = Utils.castView(view, R.id.txt_appointmentTime, "field 'timeTV'", TextView.class);
    view2131297554 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.remarkET = Utils.findRequiredViewAsType(source, R.id.txt_memo, "field 'remarkET'", CountEditView.class);
    target.picGridView = Utils.findRequiredViewAsType(source, R.id.picView, "field 'picGridView'", PicGridView.class);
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
    AssignBuilderActivity target = this.target;
    // Calling unbind a second time throws because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zrdwTV = null;
    target.timeTV = null;
    target.remarkET = null;
    target.picGridView = null;

    view2131297564.setOnClickListener(null);
    view2131297564 = null;
    view2131297554.setOnClickListener(null);
    view2131297554 = null;
    view2131296386.setOnClickListener(null);
    view2131296386 = null;
  }
}
