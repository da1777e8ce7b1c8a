/*
 * Binds the views of an OrderDetailActivity's layout to the activity's fields and sends clicks on
 * five of those views to the activity's onViewClick method. The constructors look up each required
 * id under a root view, check its type and store it in the matching activity field. Debounced
 * click listeners are attached to clickable views, and those views are also kept in fields here.
 * unbind later clears every activity field and removes each listener, so construction and unbind
 * are meant to be paired once per binding.
 */
package com.peldedor.worksheet.app.order.orderdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.CountView;
import com.cg.baseproject.view.ImageGridView;
import com.cjj.MaterialRefreshLayout;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.common.stepview.horizontal.HorizontalStepView;

public class OrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind. Null afterwards, which is how unbind detects a second
     * call.
     */
    private OrderDetailActivity target;

    /**
     * These five fields keep the views that got click listeners (tv_phone, btn_more,
     * tv_accept_order, iv_pdjd, tv_base_back, in that order) only so unbind can detach them; the
     * names are used as they stand.
     */
    private View view2131297410;
    private View view2131296376;
    private View view2131297214;
    private View view2131296679;
    private View view2131297231;

    @UiThread
    public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
        // Searches the whole window through its decor view, so the activity's content must already
        // be set or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
        this.target = target;

        // Scratch variable reused for each clickable view: found as a plain View, cast for the
        // field if one exists, stored for unbind, then given a listener.
        View view;
        target.stepView = Utils.findRequiredViewAsType(source, R.id.step_view, "field 'stepView'", HorizontalStepView.class);
        target.txtEquipment = Utils.findRequiredViewAsType(source, R.id.txt_equipment, "field 'txtEquipment'", TextView.class);
        target.locationTV = Utils.findRequiredViewAsType(source, R.id.txt_location, "field 'locationTV'", TextView.class);
        target.txtProblem = Utils.findRequiredViewAsType(source, R.id.txt_problem, "field 'txtProblem'", TextView.class);
        target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
        // The description names both the field and the method, so a missing tv_phone id produces
        // an error that mentions both.
        view = Utils.findRequiredView(source, R.id.tv_phone, "field 'phoneTV' and method 'onViewClick'");
        // castView checks that the found view really is a TextView; a different view type for this
        // id fails here instead of later.
        target.phoneTV = Utils.castView(view, R.id.tv_phone, "field 'phoneTV'", TextView.class);
        view2131297410 = view;
        // The debouncing listener suppresses rapid repeated clicks. All five listeners call the
        // same onViewClick with the clicked view, so the activity must tell them apart by that
        // view, for example by its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.answerTV = Utils.findRequiredViewAsType(source, R.id.tv_answerTime, "field 'answerTV'", TextView.class);
        target.txtShouliren = Utils.findRequiredViewAsType(source, R.id.txt_shouliren, "field 'txtShouliren'", TextView.class);
        target.txtShoulishij = Utils.findRequiredViewAsType(source, R.id.txt_shoulishij, "field 'txtShoulishij'", TextView.class);
        target.txtRenwuchulsx = Utils.findRequiredViewAsType(source, R.id.txt_renwuchulsx, "field 'txtRenwuchulsx'", TextView.class);
        target.txtQingqiulaiy = Utils.findRequiredViewAsType(source, R.id.txt_qingqiulaiy, "field 'txtQingqiulaiy'", TextView.class);
        target.txtRenwubianh = Utils.findRequiredViewAsType(source, R.id.txt_renwubianh, "field 'txtRenwubianh'", TextView.class);
        target.txtWentifenl = Utils.findRequiredViewAsType(source, R.id.txt_wentifenl, "field 'txtWentifenl'", TextView.class);
        target.lOwner = Utils.findRequiredViewAsType(source, R.id.l_owner, "field 'lOwner'", LinearLayout.class);
        target.lOperator = Utils.findRequiredViewAsType(source, R.id.l_operator, "field 'lOperator'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_more, "field 'btnMore' and method 'onViewClick'");
        target.btnMore = Utils.castView(view, R.id.btn_more, "field 'btnMore'", TextView.class);
        view2131296376 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_accept_order, "field 'acceptOrderTV' and method 'onViewClick'");
        target.acceptOrderTV = Utils.castView(view, R.id.tv_accept_order, "field 'acceptOrderTV'", TextView.class);
        view2131297214 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // The lookup goes by the id gv_zgh, and the result must be an ImageGridView even though
        // the field is named recyclerview.
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.gv_zgh, "field 'recyclerview'", ImageGridView.class);
        target.txtPrincipalUserName = Utils.findRequiredViewAsType(source, R.id.txt_principalUserName, "field 'txtPrincipalUserName'", TextView.class);
        target.txtOperateUserName = Utils.findRequiredViewAsType(source, R.id.txt_operateUserName, "field 'txtOperateUserName'", TextView.class);
        target.singNameIV = Utils.findRequiredViewAsType(source, R.id.iv_sign_name, "field 'singNameIV'", ImageView.class);
        target.wuTV = Utils.findRequiredViewAsType(source, R.id.tv_wu, "field 'wuTV'", TextView.class);
        target.jiCountView = Utils.findRequiredViewAsType(source, R.id.countView_ji, "field 'jiCountView'", CountView.class);
        target.tuiCountView = Utils.findRequiredViewAsType(source, R.id.countView_tui, "field 'tuiCountView'", CountView.class);
        target.chaoCountView = Utils.findRequiredViewAsType(source, R.id.countView_chao, "field 'chaoCountView'", CountView.class);
        target.userLL = Utils.findRequiredViewAsType(source, R.id.ll_user, "field 'userLL'", LinearLayout.class);
        target.chaoTV = Utils.findRequiredViewAsType(source, R.id.tv_chao, "field 'chaoTV'", TextView.class);
        target.pingJiaLL = Utils.findRequiredViewAsType(source, R.id.ll_pj, "field 'pingJiaLL'", LinearLayout.class);
        target.starLL = Utils.findRequiredViewAsType(source, R.id.ll_star, "field 'starLL'", LinearLayout.class);
        target.pingJiaRemarkTV = Utils.findRequiredViewAsType(source, R.id.tv_pj_remark, "field 'pingJiaRemarkTV'", TextView.class);
        target.remarkTV = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'remarkTV'", TextView.class);
        // The refresh layout is bound like any other view; no listener is attached to it here.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", MaterialRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_pdjd, "field 'pdjdIV' and method 'onViewClick'");
        target.pdjdIV = Utils.castView(view, R.id.iv_pdjd, "field 'pdjdIV'", ImageView.class);
        view2131296679 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.projectTV = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'projectTV'", TextView.class);
        target.typeIV = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'typeIV'", ImageView.class);
        // tv_base_back has a click handler but no activity field, so this stored reference is the
        // only one kept for it.
        view = Utils.findRequiredView(source, R.id.tv_base_back, "method 'onViewClick'");
        view2131297231 = view;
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
        // Copies the target locally and clears the field first. A second unbind then finds null
        // and throws instead of nulling fields twice.
        OrderDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops every activity reference to the bound views, so code that touches these fields
        // after unbind sees null rather than views from the old layout.
        target.stepView = null;
        target.txtEquipment = null;
        target.locationTV = null;
        target.txtProblem = null;
        target.txtName = null;
        target.phoneTV = null;
        target.answerTV = null;
        target.txtShouliren = null;
        target.txtShoulishij = null;
        target.txtRenwuchulsx = null;
        target.txtQingqiulaiy = null;
        target.txtRenwubianh = null;
        target.txtWentifenl = null;
        target.lOwner = null;
        target.lOperator = null;
        target.btnMore = null;
        target.acceptOrderTV = null;
        target.recyclerview = null;
        target.txtPrincipalUserName = null;
        target.txtOperateUserName = null;
        target.singNameIV = null;
        target.wuTV = null;
        target.jiCountView = null;
        target.tuiCountView = null;
        target.chaoCountView = null;
        target.userLL = null;
        target.chaoTV = null;
        target.pingJiaLL = null;
        target.starLL = null;
        target.pingJiaRemarkTV = null;
        target.remarkTV = null;
        target.refreshLayout = null;
        target.pdjdIV = null;
        target.projectTV = null;
        target.typeIV = null;

        // Each anonymous listener captures the activity. Removing them stops clicks on the old
        // views from reaching onViewClick after unbind, and clearing the stored views releases
        // them as well.
        view2131297410.setOnClickListener(null);
        view2131297410 = null;
        view2131296376.setOnClickListener(null);
        view2131296376 = null;
        view2131297214.setOnClickListener(null);
        view2131297214 = null;
        view2131296679.setOnClickListener(null);
        view2131296679 = null;
        view2131297231.setOnClickListener(null);
        view2131297231 = null;
    }
}
