/*
 * Connects EPassListActivity's views from its layout. It finds the refresh list for the listView
 * field and routes clicks on the scan row to onViewClick through a debouncing listener. unbind
 * undoes both once, and a second call throws because target is already null.
 */
package com.peldedor.worksheet.app.virus.epass.epasslist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.refreshview.RefreshListView;
import com.peldedor.worksheet.R;

public class EPassListActivity_ViewBinding implements Unbinder {
  private EPassListActivity target;

  private View llScanView;

  @UiThread
  public EPassListActivity_ViewBinding(EPassListActivity target) {
    // Searches the window's decor view, which holds the views only after the activity's content
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EPassListActivity_ViewBinding(final EPassListActivity target, View source) {
    this.target = target;

    // A missing id, or a view of another type, makes this throw with the field name instead of
    // leaving listView null.
    target.listView = Utils.findRequiredViewAsType(source, R.id.refreshList, "field 'listView'", RefreshListView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_scan, "method 'onViewClick'");
    // Kept so that unbind can detach the click listener.
    llScanView = view;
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
    EPassListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;

    llScanView.setOnClickListener(null);
    llScanView = null;
  }
}
