/*
 * Connects PatrolResultActivity to its layout. It looks up each annotated view by id and assigns
 * it to the matching field. It also wires the state row and the submit button to onViewClick
 * through debouncing click listeners. unbind reverses this by clearing the fields and listeners.
 * It can run only once, because a second call throws.
 */
package com.peldedor.worksheet.app.patrol.patrolresult;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.CountEditView;
import com.cg.baseproject.view.TagTextView;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.wigget.PicGridView;

public class PatrolResultActivity_ViewBinding implements Unbinder {
  private PatrolResultActivity target;

  private View llStateView;
  private View tvSubmitView;

  @UiThread
  public PatrolResultActivity_ViewBinding(PatrolResultActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatrolResultActivity_ViewBinding(final PatrolResultActivity target, View source) {
    this.target = target;

    // Each lookup requires the id to exist with the given type, and the quoted field name
    // identifies which field failed.
    target.addrTV = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'addrTV'", TextView.class);
    target.stateTV = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'stateTV'", TextView.class);
    target.remarkET = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'remarkET'", CountEditView.class);
    target.picGridView = Utils.findRequiredViewAsType(source, R.id.picView, "field 'picGridView'", PicGridView.class);
    target.remarkTagTV = Utils.findRequiredViewAsType(source, R.id.tv_remark_title, "field 'remarkTagTV'", TagTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_state, "method 'onViewClick'");
    // The clickable views are kept so that unbind can remove their listeners later.
    llStateView = view;
    // Both views call the same onViewClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClick'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PatrolResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated unbind hits the null check above and throws.
    this.target = null;

    target.addrTV = null;
    target.stateTV = null;
    target.remarkET = null;
    target.picGridView = null;
    target.remarkTagTV = null;

    // Removing the listeners keeps these views from calling into the activity after unbinding.
    llStateView.setOnClickListener(null);
    llStateView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
