/*
 * Connects WorkBackListActivity's annotated fields and its onViewClick handler to views in the
 * layout. The constructor looks up each required view by resource id, assigns the view fields and
 * attaches click listeners to the approve and reject buttons. unbind reverses this by nulling the
 * fields and removing the listeners. It can run only once per binding.
 */
package com.peldedor.worksheet.app.virus.workback.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.refreshview.RefreshListView;
import com.peldedor.worksheet.R;

public class WorkBackListActivity_ViewBinding implements Unbinder {
  private WorkBackListActivity target;

  /**
   * These two click targets are kept so that unbind can remove their listeners.
   */
  private View view2131297403;

  private View view2131297229;

  @UiThread
  public WorkBackListActivity_ViewBinding(WorkBackListActivity target) {
    // With no root given, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkBackListActivity_ViewBinding(final WorkBackListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, so a layout
    // change fails here at bind time.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayoutView, "field 'tabLayout'", TabLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.refreshList, "field 'listView'", RefreshListView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    target.auditLL = Utils.findRequiredViewAsType(source, R.id.ll_audit, "field 'auditLL'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_pass, "method 'onViewClick'");
    view2131297403 = view;
    // The debouncing listener drops extra clicks that arrive while an earlier one is still
    // pending, so a double tap opens the audit screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClick'");
    view2131297229 = view;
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
    WorkBackListActivity target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.listView = null;
    target.search = null;
    target.auditLL = null;

    view2131297403.setOnClickListener(null);
    view2131297403 = null;
    view2131297229.setOnClickListener(null);
    view2131297229 = null;
  }
}
