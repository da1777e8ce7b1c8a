/*
 * Connects the activity's view fields and click handler to the layout. The constructor looks up
 * each view by id under the source root and casts it into the matching activity field. For the
 * four clickable views it also attaches a debouncing listener that forwards to onViewClick. unbind
 * reverses this by nulling the fields and detaching the listeners, and it may run only once.
 */
package com.peldedor.worksheet.app.material.materialapply.editmaterial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldedor.worksheet.R;
import com.peldedor.worksheet.wigget.AmountView;

public class EditMaterialActivity_ViewBinding implements Unbinder {
  private EditMaterialActivity target;

  /**
   * Holds a clickable view so unbind can remove its listener.
   */
  private View view2131297435;

  private View view2131297478;

  private View view2131297402;

  private View view2131297292;

  @UiThread
  public EditMaterialActivity_ViewBinding(EditMaterialActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditMaterialActivity_ViewBinding(final EditMaterialActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is absent or the view has another type. The description string names the
    // field in that error.
    target.numberTV = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'numberTV'", TextView.class);
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTV'", TextView.class);
    target.numTV = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'numTV'", TextView.class);
    // The description names both a field and a method because this view backs outTypeTV and also
    // triggers onViewClick.
    view = Utils.findRequiredView(source, R.id.tv_out_type, "field 'outTypeTV' and method 'onViewClick'");
    target.outTypeTV = Utils.castView(view, R.id.tv_out_type, "field 'outTypeTV'", TextView.class);
    view2131297402 = view;
    // A debouncing listener ignores a click that closely follows another, so a double tap does not
    // open a picker twice or post an event twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_return_time, "field 'timeTV' and method 'onViewClick'");
    target.timeTV = Utils.castView(view, R.id.tv_return_time, "field 'timeTV'", TextView.class);
    view2131297435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.amountView = Utils.findRequiredViewAsType(source, R.id.countView, "field 'amountView'", AmountView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'deleteTV' and method 'onViewClick'");
    target.deleteTV = Utils.castView(view, R.id.tv_delete, "field 'deleteTV'", TextView.class);
    view2131297292 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.timeLL = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'timeLL'", LinearLayout.class);
    // tv_sure binds only the click handler and has no field.
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClick'");
    view2131297478 = view;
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
    EditMaterialActivity target = this.target;
    // A second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numberTV = null;
    target.nameTV = null;
    target.numTV = null;
    target.outTypeTV = null;
    target.timeTV = null;
    target.amountView = null;
    target.deleteTV = null;
    target.timeLL = null;

    // Detaching the listeners drops their references to the activity.
    view2131297435.setOnClickListener(null);
    view2131297435 = null;
    view2131297478.setOnClickListener(null);
    view2131297478 = null;
    view2131297402.setOnClickListener(null);
    view2131297402 = null;
    view2131297292.setOnClickListener(null);
    view2131297292 = null;
  }
}
