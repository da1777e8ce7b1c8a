/*
 * Connects MainActivity's annotated fields and click handler to views in a layout, and undoes that
 * on unbind. The two-argument constructor looks up each required view by id and assigns it to the
 * activity, then routes clicks on the four tab containers to onViewOnClick; the one-argument form
 * uses the window's decor view as the root. unbind clears everything once and throws if called
 * again.
 */
package com.peldedor.worksheet.app.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldedor.worksheet.R;
import com.peldedor.worksheet.wigget.viewpager.NoScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the bindings as already released.
   */
  private MainActivity target;

  /**
   * The four clickable tab containers are kept so unbind can detach their listeners.
   */
  private View view2131296776;

  private View view2131296812;

  private View view2131296825;

  private View view2131296797;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view is the window's root, so any view in the activity's layout can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.daibanIV = Utils.findRequiredViewAsType(source, R.id.iv_daiban, "field 'daibanIV'", ImageView.class);
    target.serviceIV = Utils.findRequiredViewAsType(source, R.id.iv_service, "field 'serviceIV'", ImageView.class);
    target.tongjiIV = Utils.findRequiredViewAsType(source, R.id.iv_tongji, "field 'tongjiIV'", ImageView.class);
    target.mineIV = Utils.findRequiredViewAsType(source, R.id.iv_mine, "field 'mineIV'", ImageView.class);
    target.daibanTV = Utils.findRequiredViewAsType(source, R.id.tv_daiban, "field 'daibanTV'", TextView.class);
    target.serviceTV = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'serviceTV'", TextView.class);
    target.tongjiTV = Utils.findRequiredViewAsType(source, R.id.tv_tongji, "field 'tongjiTV'", TextView.class);
    target.mineTV = Utils.findRequiredViewAsType(source, R.id.tv_mine, "field 'mineTV'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", NoScrollViewPager.class);
    // Each tab container gets a debouncing listener, so rapid repeat taps are dropped before
    // reaching onViewOnClick.
    view = Utils.findRequiredView(source, R.id.ll_daiban, "method 'onViewOnClick'");
    view2131296776 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service, "method 'onViewOnClick'");
    view2131296812 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tongji, "method 'onViewOnClick'");
    view2131296825 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine, "method 'onViewOnClick'");
    view2131296797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewOnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind fails fast here instead of working on already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.daibanIV = null;
    target.serviceIV = null;
    target.tongjiIV = null;
    target.mineIV = null;
    target.daibanTV = null;
    target.serviceTV = null;
    target.tongjiTV = null;
    target.mineTV = null;
    target.viewPager = null;

    // Detaching each listener releases the activity reference it holds through target.
    view2131296776.setOnClickListener(null);
    view2131296776 = null;
    view2131296812.setOnClickListener(null);
    view2131296812 = null;
    view2131296825.setOnClickListener(null);
    view2131296825 = null;
    view2131296797.setOnClickListener(null);
    view2131296797 = null;
  }
}
