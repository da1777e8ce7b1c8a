/*
 * Binds AHomeADetailActivity's view fields to the views in its window, wires its two clickable
 * views to onViewClick, and undoes all of this in unbind. The one-argument constructor searches
 * from the activity's decor view. The two-argument constructor looks up each view by id and fails
 * with a message naming the field if a view is absent or has the wrong type. The binding keeps the
 * target and the two clickable views so that unbind can clear both the fields and the listeners;
 * unbind may run only once.
 */
package com.peldedor.worksheet.app.ahomea.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.ImageGridView;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.wigget.TitleView;

public class AHomeADetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null value marks the binding as already
   * released.
   */
  private AHomeADetailActivity target;

  /**
   * Kept so unbind can detach the click listener from the amount view after the matching field on
   * the target has been cleared.
   */
  private View jiaoFeiView;

  /**
   * Plays the same role for the more-history view.
   */
  private View historyBillMoreView;

  @UiThread
  public AHomeADetailActivity_ViewBinding(AHomeADetailActivity target) {
    // The decor view is the root of the activity's window, so every id in the content layout can
    // be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AHomeADetailActivity_ViewBinding(final AHomeADetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the quoted text names the field in that error.
    target.ywtsTitleView = Utils.findRequiredViewAsType(source, R.id.title_ywts, "field 'ywtsTitleView'", TitleView.class);
    target.ywtsLL = Utils.findRequiredViewAsType(source, R.id.ll_ywts, "field 'ywtsLL'", LinearLayout.class);
    target.fjxxTitleView = Utils.findRequiredViewAsType(source, R.id.title_fjxx, "field 'fjxxTitleView'", TitleView.class);
    target.fjxxLL = Utils.findRequiredViewAsType(source, R.id.ll_fjxx, "field 'fjxxLL'", LinearLayout.class);
    target.wdzlTitleView = Utils.findRequiredViewAsType(source, R.id.title_wdzl, "field 'wdzlTitleView'", TitleView.class);
    target.wdzlLL = Utils.findRequiredViewAsType(source, R.id.ll_wdzl, "field 'wdzlLL'", LinearLayout.class);
    target.yzxxTitleView = Utils.findRequiredViewAsType(source, R.id.title_yzxx, "field 'yzxxTitleView'", TitleView.class);
    target.lszdTitleView = Utils.findRequiredViewAsType(source, R.id.title_lszd, "field 'lszdTitleView'", TitleView.class);
    target.yzxxLL = Utils.findRequiredViewAsType(source, R.id.ll_yzxx, "field 'yzxxLL'", RelativeLayout.class);
    target.lszdRL = Utils.findRequiredViewAsType(source, R.id.rl_lszd, "field 'lszdRL'", RelativeLayout.class);
    target.lszdLL = Utils.findRequiredViewAsType(source, R.id.ll_lszd, "field 'lszdLL'", LinearLayout.class);
    target.baoXiuTV = Utils.findRequiredViewAsType(source, R.id.tv_baxiu, "field 'baoXiuTV'", TextView.class);
    target.touSuTV = Utils.findRequiredViewAsType(source, R.id.tv_tousu, "field 'touSuTV'", TextView.class);
    target.huiFangTV = Utils.findRequiredViewAsType(source, R.id.tv_huifang, "field 'huiFangTV'", TextView.class);
    // Clickable views are first found untyped and then cast, so one lookup serves both the field
    // and the listener.
    view = Utils.findRequiredView(source, R.id.tv_jiaofei, "field 'jiaoFeiTV' and method 'onViewClick'");
    target.jiaoFeiTV = Utils.castView(view, R.id.tv_jiaofei, "field 'jiaoFeiTV'", TextView.class);
    jiaoFeiView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClick, which then
    // dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.totalOrderTV = Utils.findRequiredViewAsType(source, R.id.tv_total_order, "field 'totalOrderTV'", TextView.class);
    target.closeCountTV = Utils.findRequiredViewAsType(source, R.id.tv_close_count, "field 'closeCountTV'", TextView.class);
    target.evaluationScoreTV = Utils.findRequiredViewAsType(source, R.id.tv_evaluation_score, "field 'evaluationScoreTV'", TextView.class);
    target.ysBuildingNoTV = Utils.findRequiredViewAsType(source, R.id.tv_building_no, "field 'ysBuildingNoTV'", TextView.class);
    target.baBuildingNoTV = Utils.findRequiredViewAsType(source, R.id.tv_ba_building_no, "field 'baBuildingNoTV'", TextView.class);
    target.ysjzAreaTV = Utils.findRequiredViewAsType(source, R.id.tv_ysjz_area, "field 'ysjzAreaTV'", TextView.class);
    target.ystnAreaTV = Utils.findRequiredViewAsType(source, R.id.tv_ystn_area, "field 'ystnAreaTV'", TextView.class);
    target.scjzAreaTV = Utils.findRequiredViewAsType(source, R.id.tv_scjz_area, "field 'scjzAreaTV'", TextView.class);
    target.sctnAreaTV = Utils.findRequiredViewAsType(source, R.id.tv_sctn_area, "field 'sctnAreaTV'", TextView.class);
    target.htNoTV = Utils.findRequiredViewAsType(source, R.id.tv_ht_no, "field 'htNoTV'", TextView.class);
    target.qyTimeTV = Utils.findRequiredViewAsType(source, R.id.tv_qy_time, "field 'qyTimeTV'", TextView.class);
    target.htjfTimeTV = Utils.findRequiredViewAsType(source, R.id.tv_htjf_time, "field 'htjfTimeTV'", TextView.class);
    target.sjjfTimeTV = Utils.findRequiredViewAsType(source, R.id.tv_sjjf_time, "field 'sjjfTimeTV'", TextView.class);
    target.houseTypeNameTV = Utils.findRequiredViewAsType(source, R.id.tv_house_type_name, "field 'houseTypeNameTV'", TextView.class);
    target.houseTypeTV = Utils.findRequiredViewAsType(source, R.id.tv_house_type, "field 'houseTypeTV'", TextView.class);
    target.wdzlRV = Utils.findRequiredViewAsType(source, R.id.rv_wdzl, "field 'wdzlRV'", RecyclerView.class);
    target.tabRV = Utils.findRequiredViewAsType(source, R.id.rv_tab, "field 'tabRV'", RecyclerView.class);
    target.yzxxRV = Utils.findRequiredViewAsType(source, R.id.rv_yzxx, "field 'yzxxRV'", RecyclerView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", ImageGridView.class);
    target.allLL = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'allLL'", LinearLayout.class);
    // The two empty placeholders are bound as plain View, so any view type in the layout is
    // accepted.
    target.yzEmptyView = Utils.findRequiredView(source, R.id.yz_empty, "field 'yzEmptyView'");
    target.lszdEmptyView = Utils.findRequiredView(source, R.id.lszd_empty, "field 'lszdEmptyView'");
    target.lszdRV = Utils.findRequiredViewAsType(source, R.id.rv_lszd, "field 'lszdRV'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_lszd_more, "field 'historyBillMoreTV' and method 'onViewClick'");
    target.historyBillMoreTV = Utils.castView(view, R.id.tv_lszd_more, "field 'historyBillMoreTV'", TextView.class);
    historyBillMoreView = view;
    // Wired the same way as the amount view; both listeners call the same method.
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
    // The target is copied to a local before the field is cleared, so the nulling below still has
    // it.
    AHomeADetailActivity target = this.target;
    // A second unbind call finds the field already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every view field releases the references to the view tree. Code that uses these
    // fields after unbind will see null.
    target.ywtsTitleView = null;
    target.ywtsLL = null;
    target.fjxxTitleView = null;
    target.fjxxLL = null;
    target.wdzlTitleView = null;
    target.wdzlLL = null;
    target.yzxxTitleView = null;
    target.lszdTitleView = null;
    target.yzxxLL = null;
    target.lszdRL = null;
    target.lszdLL = null;
    target.baoXiuTV = null;
    target.touSuTV = null;
    target.huiFangTV = null;
    target.jiaoFeiTV = null;
    target.totalOrderTV = null;
    target.closeCountTV = null;
    target.evaluationScoreTV = null;
    target.ysBuildingNoTV = null;
    target.baBuildingNoTV = null;
    target.ysjzAreaTV = null;
    target.ystnAreaTV = null;
    target.scjzAreaTV = null;
    target.sctnAreaTV = null;
    target.htNoTV = null;
    target.qyTimeTV = null;
    target.htjfTimeTV = null;
    target.sjjfTimeTV = null;
    target.houseTypeNameTV = null;
    target.houseTypeTV = null;
    target.wdzlRV = null;
    target.tabRV = null;
    target.yzxxRV = null;
    target.tabLayout = null;
    target.gridView = null;
    target.allLL = null;
    target.yzEmptyView = null;
    target.lszdEmptyView = null;
    target.lszdRV = null;
    target.historyBillMoreTV = null;

    // Removing the listeners drops the references to the target activity held by the anonymous
    // listener classes.
    jiaoFeiView.setOnClickListener(null);
    jiaoFeiView = null;
    historyBillMoreView.setOnClickListener(null);
    historyBillMoreView = null;
  }
}
