/*
 * Connects SelectContractorActivity's search field, list and search icon to views found in a given
 * root, and undoes this in unbind. The one-argument constructor uses the window's decor view as
 * the root. The search icon forwards clicks to onViewClick through a DebouncingOnClickListener and
 * is kept in a field so unbind can remove that listener.
 */
package com.peldedor.worksheet.app.order.buildingmgr.selectbuilder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.RecyclerEmptyView;
import com.peldedor.worksheet.R;

public class SelectContractorActivity_ViewBinding implements Unbinder {
  private SelectContractorActivity target;

  private View view2131296640;

  @UiThread
  public SelectContractorActivity_ViewBinding(SelectContractorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectContractorActivity_ViewBinding(final SelectContractorActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails, naming the quoted field, when the id is missing or the view
    // has a different type.
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerEmptyView.class);
    view = Utils.findRequiredView(source, R.id.img_search, "method 'onViewClick'");
    view2131296640 = view;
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
    // unbind can run only once: a second call throws because target is already null. Nulling the
    // activity's fields afterwards drops its references to the views.
    SelectContractorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search = null;
    target.listView = null;

    view2131296640.setOnClickListener(null);
    view2131296640 = null;
  }
}
