/*
 * Binds EquipAddRecordActivity's annotated fields to views found under a root view. Clicks on the
 * result text and the save button are routed to onViewClick through debouncing listeners. unbind
 * clears every bound field and both listeners, and may run only once, because a second call throws
 * IllegalStateException.
 */
package com.peldedor.worksheet.app.equip.adddevicerecord;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.CountEditView;
import com.cg.baseproject.view.TagTextView;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.wigget.PicGridView;

public class EquipAddRecordActivity_ViewBinding implements Unbinder {
  private EquipAddRecordActivity target;

  private View view2131297599;

  private View view2131296386;

  @UiThread
  public EquipAddRecordActivity_ViewBinding(EquipAddRecordActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EquipAddRecordActivity_ViewBinding(final EquipAddRecordActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the view is absent or of the wrong type; the quoted text
    // names the field in that error.
    target.picGridView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'picGridView'", PicGridView.class);
    view = Utils.findRequiredView(source, R.id.txt_result, "field 'stateTV' and method 'onViewClick'");
    target.stateTV = Utils.castView(view, R.id.txt_result, "field 'stateTV'", TextView.class);
    // The result text is both a field and a click source, so it is kept here to detach its
    // listener in unbind.
    view2131297599 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.remarkET = Utils.findRequiredViewAsType(source, R.id.txt_remark, "field 'remarkET'", CountEditView.class);
    target.chaoLL = Utils.findRequiredViewAsType(source, R.id.ll_chao, "field 'chaoLL'", LinearLayout.class);
    target.chaoRemarkET = Utils.findRequiredViewAsType(source, R.id.tv_chao_remark, "field 'chaoRemarkET'", CountEditView.class);
    target.locationTV = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'locationTV'", TextView.class);
    target.titleRemarkTV = Utils.findRequiredViewAsType(source, R.id.tv_remark_title, "field 'titleRemarkTV'", TagTextView.class);
    // The save button is bound only for its click and is not stored on the activity.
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
    EquipAddRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing means a repeated unbind hits the exception above.
    this.target = null;

    target.picGridView = null;
    target.stateTV = null;
    target.remarkET = null;
    target.chaoLL = null;
    target.chaoRemarkET = null;
    target.locationTV = null;
    target.titleRemarkTV = null;

    view2131297599.setOnClickListener(null);
    view2131297599 = null;
    view2131296386.setOnClickListener(null);
    view2131296386 = null;
  }
}
