/*
 * Connects MaterialApplyAvtivity's annotated fields and click handler to views in its layout. The
 * constructor looks up the list, remark box and picture grid, and routes clicks on the add row and
 * the submit button to onViewClick. unbind reverses this and may be called only once.
 */
package com.peldedor.worksheet.app.material.materialapply.materialapply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.CountEditView;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.wigget.PicGridView;

public class MaterialApplyAvtivity_ViewBinding implements Unbinder {
  private MaterialApplyAvtivity target;

  /**
   * Both click views are kept so that unbind can detach their listeners.
   */
  private View view2131296763;

  private View view2131297477;

  @UiThread
  public MaterialApplyAvtivity_ViewBinding(MaterialApplyAvtivity target) {
    // With only the activity given, lookups start from its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaterialApplyAvtivity_ViewBinding(final MaterialApplyAvtivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the field or method when the view is missing or of
    // another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_material, "field 'recyclerView'", RecyclerView.class);
    target.remarkET = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'remarkET'", CountEditView.class);
    target.picView = Utils.findRequiredViewAsType(source, R.id.picView, "field 'picView'", PicGridView.class);
    view = Utils.findRequiredView(source, R.id.ll_add, "method 'onViewClick'");
    view2131296763 = view;
    // The debouncing listener drops rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClick'");
    view2131297477 = view;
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
    MaterialApplyAvtivity target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.remarkET = null;
    target.picView = null;

    view2131296763.setOnClickListener(null);
    view2131296763 = null;
    view2131297477.setOnClickListener(null);
    view2131297477 = null;
  }
}
