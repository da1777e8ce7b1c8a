/*
 * Connects MyFragment's annotated fields and click handler to the inflated layout, and undoes that
 * in unbind. The constructor looks up each required view in source, assigns the eight view fields,
 * and gives five rows a DebouncingOnClickListener that forwards to target.onViewClick. The clear
 * and update rows get only a listener, with no fragment field. Each clickable view is also kept
 * privately so unbind can detach its listener. unbind may run once; a second call throws
 * IllegalStateException because target is already null.
 */
package com.peldedor.worksheet.app.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldedor.worksheet.R;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and doubles as the already-unbound flag.
   */
  private MyFragment target;

  /**
   * Clickable views are retained only so unbind can remove their listeners.
   */
  private View view2131296946;

  private View view2131296941;

  private View view2131296949;

  private View view2131296945;

  private View view2131296952;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the view is missing or of the wrong type, and the quoted text
    // names the field in the error.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.r_head, "field 'rHead' and method 'onViewClick'");
    target.rHead = Utils.castView(view, R.id.r_head, "field 'rHead'", RelativeLayout.class);
    view2131296946 = view;
    // The debouncing listener ignores further clicks until it re-enables itself, so a quick double
    // tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.txtCurrentProject = Utils.findRequiredViewAsType(source, R.id.txt_current_project, "field 'txtCurrentProject'", TextView.class);
    view = Utils.findRequiredView(source, R.id.r_project, "field 'rProject' and method 'onViewClick'");
    target.rProject = Utils.castView(view, R.id.r_project, "field 'rProject'", RelativeLayout.class);
    view2131296949 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.r_about, "field 'rAbout' and method 'onViewClick'");
    target.rAbout = Utils.castView(view, R.id.r_about, "field 'rAbout'", RelativeLayout.class);
    view2131296941 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtMobile = Utils.findRequiredViewAsType(source, R.id.txt_mobile, "field 'txtMobile'", TextView.class);
    target.versionTV = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'versionTV'", TextView.class);
    // r_clear and r_update are looked up only for their listeners, since MyFragment declares no
    // field for them.
    view = Utils.findRequiredView(source, R.id.r_clear, "method 'onViewClick'");
    view2131296945 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.r_update, "method 'onViewClick'");
    view2131296952 = view;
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
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other work so any later call trips the check above.
    this.target = null;

    // Nulling the fields releases the fragment's references to these views.
    target.imgHead = null;
    target.rHead = null;
    target.txtCurrentProject = null;
    target.rProject = null;
    target.rAbout = null;
    target.txtName = null;
    target.txtMobile = null;
    target.versionTV = null;

    // Listeners are removed before the stored views are dropped, so these views can no longer call
    // into the fragment.
    view2131296946.setOnClickListener(null);
    view2131296946 = null;
    view2131296941.setOnClickListener(null);
    view2131296941 = null;
    view2131296949.setOnClickListener(null);
    view2131296949 = null;
    view2131296945.setOnClickListener(null);
    view2131296945 = null;
    view2131296952.setOnClickListener(null);
    view2131296952 = null;
  }
}
