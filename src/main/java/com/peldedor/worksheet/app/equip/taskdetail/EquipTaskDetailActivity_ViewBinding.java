/*
 * Connects EquipTaskDetailActivity's annotated fields to the views in its layout and sends the
 * maintain button's clicks to onViewClick. unbind reverses all of it. Every lookup is required, so
 * a layout missing one of these ids, or holding one with the wrong view type, fails while binding
 * rather than later when the field is used. Binding must happen before any of the activity's view
 * fields are touched, and unbind may run only once.
 */
package com.peldedor.worksheet.app.equip.taskdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.ImageGridView;
import com.cg.baseproject.view.RecyclerEmptyView;
import com.cjj.MaterialRefreshLayout;
import com.peldedor.worksheet.R;

public class EquipTaskDetailActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind. A null target marks bindings that were already released.
     */
    private EquipTaskDetailActivity target;

    /**
     * Keeps the button view so unbind can still detach its click listener after the activity's
     * field has been cleared.
     */
    private View view2131296375;

    @UiThread
    public EquipTaskDetailActivity_ViewBinding(EquipTaskDetailActivity target) {
        // Without an explicit root, views are searched under the activity window's decor view,
        // which holds the whole content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EquipTaskDetailActivity_ViewBinding(final EquipTaskDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each call checks that the view exists and has the expected type. The quoted description
        // names the field in the error raised when a check fails.
        target.stateTV = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'stateTV'", TextView.class);
        target.timeTV = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'timeTV'", TextView.class);
        target.chaoTV = Utils.findRequiredViewAsType(source, R.id.tv_chao, "field 'chaoTV'", TextView.class);
        target.typeTV = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'typeTV'", TextView.class);
        target.finshLL = Utils.findRequiredViewAsType(source, R.id.ll_finsh, "field 'finshLL'", LinearLayout.class);
        target.finshTiemTV = Utils.findRequiredViewAsType(source, R.id.tv_finsh_time, "field 'finshTiemTV'", TextView.class);
        target.finshPeopleTV = Utils.findRequiredViewAsType(source, R.id.tv_finsh_people, "field 'finshPeopleTV'", TextView.class);
        target.resultTV = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'resultTV'", TextView.class);
        target.chaoRemarkTV = Utils.findRequiredViewAsType(source, R.id.tv_chao_remark, "field 'chaoRemarkTV'", TextView.class);
        target.chaoLL = Utils.findRequiredViewAsType(source, R.id.ll_chao, "field 'chaoLL'", LinearLayout.class);
        target.remarkTV = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'remarkTV'", TextView.class);
        target.gridView = Utils.findRequiredViewAsType(source, R.id.gv_task, "field 'gridView'", ImageGridView.class);
        target.checkItemRV = Utils.findRequiredViewAsType(source, R.id.rv_checkitem, "field 'checkItemRV'", RecyclerEmptyView.class);
        target.checkItemLL = Utils.findRequiredViewAsType(source, R.id.ll_checkItem, "field 'checkItemLL'", LinearLayout.class);
        // The button is looked up once as a plain View and then cast, because the same view both
        // fills btnMaintain and receives the click listener.
        view = Utils.findRequiredView(source, R.id.btn_maintain, "field 'btnMaintain' and method 'onViewClick'");
        target.btnMaintain = Utils.castView(view, R.id.btn_maintain, "field 'btnMaintain'", TextView.class);
        view2131296375 = view;
        // DebouncingOnClickListener passes clicks to doClick, which forwards the clicked view to
        // onViewClick. That is how the switch on the view id in the activity receives it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.txtEquipmentName = Utils.findRequiredViewAsType(source, R.id.txt_equipmentName, "field 'txtEquipmentName'", TextView.class);
        target.txtEquipmentLocation = Utils.findRequiredViewAsType(source, R.id.txt_equipmentLocation, "field 'txtEquipmentLocation'", TextView.class);
        target.txtEquipmentCode = Utils.findRequiredViewAsType(source, R.id.txt_equipmentCode, "field 'txtEquipmentCode'", TextView.class);
        target.equipType = Utils.findRequiredViewAsType(source, R.id.tv_device_type, "field 'equipType'", TextView.class);
        target.xingHaoTV = Utils.findRequiredViewAsType(source, R.id.tv_equip_type, "field 'xingHaoTV'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", MaterialRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EquipTaskDetailActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields so the binding no longer points at the
        // activity.
        this.target = null;

        // The views are released so the activity stops holding them once it is unbound.
        target.stateTV = null;
        target.timeTV = null;
        target.chaoTV = null;
        target.typeTV = null;
        target.finshLL = null;
        target.finshTiemTV = null;
        target.finshPeopleTV = null;
        target.resultTV = null;
        target.chaoRemarkTV = null;
        target.chaoLL = null;
        target.remarkTV = null;
        target.gridView = null;
        target.checkItemRV = null;
        target.checkItemLL = null;
        target.btnMaintain = null;
        target.txtEquipmentName = null;
        target.txtEquipmentLocation = null;
        target.txtEquipmentCode = null;
        target.equipType = null;
        target.xingHaoTV = null;
        target.refreshLayout = null;

        // The listener is removed from the kept view because the activity's btnMaintain field is
        // already null at this point.
        view2131296375.setOnClickListener(null);
        view2131296375 = null;
    }
}
