/*
 * Butter Knife binding that fills a BusUserViewHolder's name text and mark image from a row view
 * and clears both on unbind; a second unbind throws IllegalStateException.
 */
package com.peldedor.worksheet.app.backlog.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldedor.worksheet.R;

public class SelectBusUserAdapter$BusUserViewHolder_ViewBinding implements Unbinder {
  private SelectBusUserAdapter.BusUserViewHolder target;

  @UiThread
  public SelectBusUserAdapter$BusUserViewHolder_ViewBinding(SelectBusUserAdapter.BusUserViewHolder target,
      View source) {
    this.target = target;

    target.txt1 = Utils.findRequiredViewAsType(source, R.id.txt1, "field 'txt1'", TextView.class);
    // txt_mark must be an ImageView in the row layout, or this lookup throws.
    target.txtMark = Utils.findRequiredViewAsType(source, R.id.txt_mark, "field 'txtMark'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectBusUserAdapter.BusUserViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt1 = null;
    target.txtMark = null;
  }
}
