/*
 * Connects BusinessDetailAcitivity's annotated fields and its click handler to views, and later
 * detaches them. The constructor looks up seven views by id and stores them in the target's
 * fields. It then wires the exit button to onViewClick through a debouncing listener. unbind
 * reverses each step and works once per instance; a second call throws.
 */
package com.peldedor.worksheet.app.business.businessdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldedor.worksheet.R;
import com.peldedor.worksheet.wigget.viewpager.MyViewPager;

public class BusinessDetailAcitivity_ViewBinding implements Unbinder {
  private BusinessDetailAcitivity target;

  private View view2131297312;

  @UiThread
  public BusinessDetailAcitivity_ViewBinding(BusinessDetailAcitivity target) {
    // Lookups start from the activity window's decor view, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessDetailAcitivity_ViewBinding(final BusinessDetailAcitivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", MyViewPager.class);
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTV'", TextView.class);
    target.remarkTV = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'remarkTV'", TextView.class);
    target.companyTV = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'companyTV'", TextView.class);
    target.addrTV = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'addrTV'", TextView.class);
    target.peopleTV = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'peopleTV'", TextView.class);
    target.phoneTV = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'phoneTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_exit, "method 'onViewClick'");
    // The exit view is kept so that unbind can detach its listener later.
    view2131297312 = view;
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
    BusinessDetailAcitivity target = this.target;
    // target is cleared before the fields are nulled, so a repeated unbind fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.nameTV = null;
    target.remarkTV = null;
    target.companyTV = null;
    target.addrTV = null;
    target.peopleTV = null;
    target.phoneTV = null;

    // Removing the listener drops the anonymous class's captured reference to the activity.
    view2131297312.setOnClickListener(null);
    view2131297312 = null;
  }
}
