/*
 * Binds the views of the material application detail layout into fields of
 * MaterialApplyDetailActivity and sends taps on the order-number text to its onViewClick method,
 * following ButterKnife's Unbinder contract. The constructor looks up each required view by id
 * under a root view and assigns it to the matching field. unbind later nulls every field and
 * removes the click listener. Construction must come before unbind, and unbind may run only once.
 */
package com.peldedor.worksheet.app.material.materialapply.applydetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.ImageGridView;
import com.cg.baseproject.view.RecyclerEmptyView;
import com.peldedor.worksheet.R;

public class MaterialApplyDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the views. unbind sets it to null, and that null is how a second
     * unbind call is detected.
     */
    private MaterialApplyDetailActivity target;

    /**
     * Holds the order-number view so unbind can remove its click listener. The other bound views
     * get no listener, so they are not kept here.
     */
    private View view7f090153;

    @UiThread
    public MaterialApplyDetailActivity_ViewBinding(MaterialApplyDetailActivity target) {
        // The one-argument form searches the window's decor view, so every id below must exist
        // somewhere in the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MaterialApplyDetailActivity_ViewBinding(final MaterialApplyDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or the view has another type. The
        // quoted text names the field in that error, so a layout change fails at bind time rather
        // than later with a null field.
        target.wlxxRV = Utils.findRequiredViewAsType(source, R.id.rv_wlxx, "field 'wlxxRV'", RecyclerEmptyView.class);
        target.cangKuTV = Utils.findRequiredViewAsType(source, R.id.tv_cangku, "field 'cangKuTV'", TextView.class);
        target.sqTimeTV = Utils.findRequiredViewAsType(source, R.id.tv_sq_time, "field 'sqTimeTV'", TextView.class);
        // This view is fetched once as a plain View because it serves as both a field and a click
        // source. castView then checks that it is a TextView.
        view = Utils.findRequiredView(source, R.id.tv_order_no, "field 'sqOrderNoTV' and method 'onViewClick'");
        target.sqOrderNoTV = Utils.castView(view, R.id.tv_order_no, "field 'sqOrderNoTV'", TextView.class);
        view7f090153 = view;
        // DebouncingOnClickListener drops repeat taps that arrive in quick succession, so a double
        // tap on the order number reaches onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view through so the activity can branch on its id.
                target.onViewClick(p0);
            }
        });
        target.sqRemark = Utils.findRequiredViewAsType(source, R.id.tv_sq_remark, "field 'sqRemark'", TextView.class);
        target.sqGV = Utils.findRequiredViewAsType(source, R.id.gv_sq, "field 'sqGV'", ImageGridView.class);
        target.shResultTV = Utils.findRequiredViewAsType(source, R.id.tv_sh_result, "field 'shResultTV'", TextView.class);
        target.shPeopleTV = Utils.findRequiredViewAsType(source, R.id.tv_sh_people, "field 'shPeopleTV'", TextView.class);
        target.shTimeTV = Utils.findRequiredViewAsType(source, R.id.tv_sh_time, "field 'shTimeTV'", TextView.class);
        target.shRemarkTV = Utils.findRequiredViewAsType(source, R.id.tv_sh_remark, "field 'shRemarkTV'", TextView.class);
        target.shGV = Utils.findRequiredViewAsType(source, R.id.gv_sh, "field 'shGV'", ImageGridView.class);
        target.auditLL = Utils.findRequiredViewAsType(source, R.id.ll_audit, "field 'auditLL'", LinearLayout.class);
        target.orderIV = Utils.findRequiredViewAsType(source, R.id.iv_order, "field 'orderIV'", ImageView.class);
        target.stateTV = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'stateTV'", TextView.class);
        target.orderLL = Utils.findRequiredViewAsType(source, R.id.ll_order, "field 'orderLL'", LinearLayout.class);
        target.outLL = Utils.findRequiredViewAsType(source, R.id.ll_out, "field 'outLL'", LinearLayout.class);
        target.outResultTV = Utils.findRequiredViewAsType(source, R.id.tv_out_result, "field 'outResultTV'", TextView.class);
        target.outPeopleTV = Utils.findRequiredViewAsType(source, R.id.tv_out_people, "field 'outPeopleTV'", TextView.class);
        target.outTimeTV = Utils.findRequiredViewAsType(source, R.id.tv_out_time, "field 'outTimeTV'", TextView.class);
        target.outRemarkTV = Utils.findRequiredViewAsType(source, R.id.tv_out_remark, "field 'outRemarkTV'", TextView.class);
        target.outMaterialLL = Utils.findRequiredViewAsType(source, R.id.ll_out_material, "field 'outMaterialLL'", LinearLayout.class);
        target.outRV = Utils.findRequiredViewAsType(source, R.id.rv_out, "field 'outRV'", RecyclerEmptyView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MaterialApplyDetailActivity target = this.target;
        // A second unbind throws instead of silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The stored reference is cleared before the fields, so the binding keeps no hold on the
        // activity after this call.
        this.target = null;

        target.wlxxRV = null;
        target.cangKuTV = null;
        target.sqTimeTV = null;
        target.sqOrderNoTV = null;
        target.sqRemark = null;
        target.sqGV = null;
        target.shResultTV = null;
        target.shPeopleTV = null;
        target.shTimeTV = null;
        target.shRemarkTV = null;
        target.shGV = null;
        target.auditLL = null;
        target.orderIV = null;
        target.stateTV = null;
        target.orderLL = null;
        target.outLL = null;
        target.outResultTV = null;
        target.outPeopleTV = null;
        target.outTimeTV = null;
        target.outRemarkTV = null;
        target.outMaterialLL = null;
        target.outRV = null;

        // Removing the listener drops the anonymous class's reference to target. Without this, the
        // view would keep the activity reachable.
        view7f090153.setOnClickListener(null);
        view7f090153 = null;
    }
}
