/*
 * Binds the scan list screen's single list view to the activity field and clears it on unbind; a
 * second unbind throws because target is already null.
 */
package com.peldedor.worksheet.app.business.scanlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cg.baseproject.view.refreshview.RefreshListView;
import com.peldedor.worksheet.R;

public class BusinessScanListAcitivity_ViewBinding implements Unbinder {
  private BusinessScanListAcitivity target;

  @UiThread
  public BusinessScanListAcitivity_ViewBinding(BusinessScanListAcitivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessScanListAcitivity_ViewBinding(BusinessScanListAcitivity target, View source) {
    this.target = target;

    // Throws if the layout has no listview of type RefreshListView.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", RefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessScanListAcitivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
