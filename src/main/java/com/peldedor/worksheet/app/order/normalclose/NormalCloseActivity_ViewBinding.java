/*
 * Attaches remarkET to R.id.et_remark and routes clicks on R.id.tv_sure to onViewClick, then
 * undoes both on unbind. The click view is kept in a field so that unbind can remove its listener.
 */
package com.peldedor.worksheet.app.order.normalclose;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldedor.worksheet.R;

public class NormalCloseActivity_ViewBinding implements Unbinder {
  private NormalCloseActivity target;

  private View view7f0904c6;

  @UiThread
  public NormalCloseActivity_ViewBinding(NormalCloseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NormalCloseActivity_ViewBinding(final NormalCloseActivity target, View source) {
    this.target = target;

    View view;
    target.remarkET = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'remarkET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClick'");
    view7f0904c6 = view;
    // DebouncingOnClickListener drops a repeat click that comes before the first one has been
    // handled. This keeps a quick double tap from sending the close request twice.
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
    NormalCloseActivity target = this.target;
    // unbind works only once, because target is set to null below and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.remarkET = null;

    // The anonymous listener captures target, so clearing it releases the activity from the view.
    view7f0904c6.setOnClickListener(null);
    view7f0904c6 = null;
  }
}
