/*
 * Connects BuilderAuditActivity's annotated fields and click handler to the inflated layout: the
 * constructor looks up each required view by id and casts it to the field's type, and unbind
 * undoes all of it. The contractor row is both a field and a click target, while the submit button
 * is only a click target. Each of the two clickable views is kept in its own field so its listener
 * can be cleared later.
 */
package com.peldedor.worksheet.app.order.buildingmgr.buildingaudit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.CountEditView;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.wigget.PicGridView;

public class BuilderAuditActivity_ViewBinding implements Unbinder {
  private BuilderAuditActivity target;

  private View view2131296835;

  private View view2131297477;

  @UiThread
  public BuilderAuditActivity_ViewBinding(BuilderAuditActivity target) {
    // The activity window's decor view is the lookup root, so the content layout must already be
    // set when this runs or the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuilderAuditActivity_ViewBinding(final BuilderAuditActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup names the field it fills, so a missing id or a wrong view type in
    // activity_builder_audit fails here with that field in the message.
    target.remarkET = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'remarkET'", CountEditView.class);
    target.picGridView = Utils.findRequiredViewAsType(source, R.id.picView, "field 'picGridView'", PicGridView.class);
    target.tvZrdw = Utils.findRequiredViewAsType(source, R.id.tv_zrdw, "field 'tvZrdw'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_zrdw, "field 'llZrdw' and method 'onViewClick'");
    target.llZrdw = Utils.castView(view, R.id.ll_zrdw, "field 'llZrdw'", LinearLayout.class);
    view2131296835 = view;
    // Clicks pass through DebouncingOnClickListener, which drops rapid repeat clicks, before they
    // reach onViewClick with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.etKcje = Utils.findRequiredViewAsType(source, R.id.et_kcje, "field 'etKcje'", EditText.class);
    target.llKcje = Utils.findRequiredViewAsType(source, R.id.ll_kcje, "field 'llKcje'", LinearLayout.class);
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
    BuilderAuditActivity target = this.target;
    // A second unbind call throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.remarkET = null;
    target.picGridView = null;
    target.tvZrdw = null;
    target.llZrdw = null;
    target.etKcje = null;
    target.llKcje = null;

    // The listeners are detached so the retained views no longer reference the activity through
    // their anonymous listeners.
    view2131296835.setOnClickListener(null);
    view2131296835 = null;
    view2131297477.setOnClickListener(null);
    view2131297477 = null;
  }
}
