/*
 * Binds the list screen's views. The list, the tab layout and the operate bar are looked up in the
 * given root. The back and confirm views both get a debouncing listener that calls the same
 * onViewClick, which tells them apart by view id. unbind nulls the fields and detaches both
 * listeners, and it may run only once.
 */
package com.peldedor.worksheet.app.business.goods.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.refreshview.RefreshListView;
import com.peldedor.worksheet.R;

public class BusinessGoodsListActivity_ViewBinding implements Unbinder {
  private BusinessGoodsListActivity target;

  private View tvBackView;

  private View tvSureView;

  @UiThread
  public BusinessGoodsListActivity_ViewBinding(BusinessGoodsListActivity target) {
    // Uses the window's decor view as root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessGoodsListActivity_ViewBinding(final BusinessGoodsListActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted description if the id is missing or the view has
    // the wrong type.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", RefreshListView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
    target.operateLL = Utils.findRequiredViewAsType(source, R.id.ll_operate, "field 'operateLL'", LinearLayout.class);
    // The view references are kept only so unbind can detach their listeners later.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClick'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClick'");
    tvSureView = view;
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
    BusinessGoodsListActivity target = this.target;
    // A second unbind throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.tabLayout = null;
    target.operateLL = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
