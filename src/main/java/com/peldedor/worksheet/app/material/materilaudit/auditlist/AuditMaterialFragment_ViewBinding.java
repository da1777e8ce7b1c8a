/*
 * Connects AuditMaterialFragment's two view fields to views found by id in a given root view, and
 * clears them again on unbind. The constructor fails when either view is missing or has the wrong
 * type. unbind may be called once, after which the binding holds no reference to the fragment.
 */
package com.peldedor.worksheet.app.material.materilaudit.auditlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cg.baseproject.view.refreshview.RefreshListView;
import com.peldedor.worksheet.R;

public class AuditMaterialFragment_ViewBinding implements Unbinder {
  private AuditMaterialFragment target;

  @UiThread
  public AuditMaterialFragment_ViewBinding(AuditMaterialFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout_material, "field 'tabLayout'", TabLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.refreshList, "field 'listView'", RefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuditMaterialFragment target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.listView = null;
  }
}
