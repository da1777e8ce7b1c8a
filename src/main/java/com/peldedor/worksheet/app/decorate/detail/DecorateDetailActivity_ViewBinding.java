/*
 * Connects DecorateDetailActivity to its layout: the constructor looks up every bound view by id
 * under the given root, casts it and stores it in the activity's fields, then wires tvAdd's click
 * to onViewClicked through a debouncing listener. unbind reverses this, clearing the fields and
 * the listener, and can succeed only once per binding.
 */
package com.peldedor.worksheet.app.decorate.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.RecyclerEmptyView;
import com.peldedor.worksheet.R;

public class DecorateDetailActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind call is detected.
   */
  private DecorateDetailActivity target;

  /**
   * Kept apart from target.tvAdd because unbind clears the activity field before it removes the
   * click listener from this view.
   */
  private View tvAddView;

  @UiThread
  public DecorateDetailActivity_ViewBinding(DecorateDetailActivity activity) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public DecorateDetailActivity_ViewBinding(final DecorateDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a view of the wrong type fails here with a message
    // naming the field, instead of leaving a null to surface later.
    target.tvRoomName = Utils.findRequiredViewAsType(source, R.id.tvRoomName, "field 'tvRoomName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvDecorateType = Utils.findRequiredViewAsType(source, R.id.tvDecorateType, "field 'tvDecorateType'", TextView.class);
    target.tvDecorateCompany = Utils.findRequiredViewAsType(source, R.id.tvDecorateCompany, "field 'tvDecorateCompany'", TextView.class);
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tvContact, "field 'tvContact'", TextView.class);
    target.tvContactMobile = Utils.findRequiredViewAsType(source, R.id.tvContactMobile, "field 'tvContactMobile'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    target.revPic = Utils.findRequiredViewAsType(source, R.id.rev_pic, "field 'revPic'", RecyclerEmptyView.class);
    target.finshRV = Utils.findRequiredViewAsType(source, R.id.rv_finsh, "field 'finshRV'", RecyclerView.class);
    target.tvBeginTime = Utils.findRequiredViewAsType(source, R.id.tvBeginTime, "field 'tvBeginTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
    target.tvPeople = Utils.findRequiredViewAsType(source, R.id.tvPeople, "field 'tvPeople'", TextView.class);
    target.tvActualTime = Utils.findRequiredViewAsType(source, R.id.tvActualTime, "field 'tvActualTime'", TextView.class);
    target.revContent = Utils.findRequiredViewAsType(source, R.id.rev_content, "field 'revContent'", RecyclerEmptyView.class);
    // tvAdd is looked up once and shared by the field, tvAddView and the listener; the description
    // names both the field and onViewClicked for the error message.
    view = Utils.findRequiredView(source, R.id.tvAdd, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tvAdd, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a double tap
    // does not open the add screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.copyTV = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'copyTV'", TextView.class);
    target.remarkTV = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'remarkTV'", TextView.class);
    target.peopleTV = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'peopleTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DecorateDetailActivity target = this.target;
    // Reading into a local and nulling this.target before clearing the fields makes any repeat
    // call fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRoomName = null;
    target.tvStatus = null;
    target.tvDecorateType = null;
    target.tvDecorateCompany = null;
    target.tvContact = null;
    target.tvContactMobile = null;
    target.tvRemark = null;
    target.revPic = null;
    target.finshRV = null;
    target.tvBeginTime = null;
    target.tvEndTime = null;
    target.tvPeople = null;
    target.tvActualTime = null;
    target.revContent = null;
    target.tvAdd = null;
    target.copyTV = null;
    target.remarkTV = null;
    target.peopleTV = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    tvAddView.setOnClickListener(null);
    tvAddView = null;

  }
}
