/*
 * Connects EquipDetailActivity's annotated view fields to the views in its layout, and clears them
 * again. The one-argument constructor searches the window's decor view. The two-argument
 * constructor looks up each id and casts it, using the quoted field names to describe the failure
 * when a view is absent or of another type. unbind nulls the target and all ten bound fields, and
 * a second call throws IllegalStateException.
 */
package com.peldedor.worksheet.app.equip.equipdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cg.baseproject.view.ImageGridView;
import com.cg.baseproject.view.RecyclerEmptyView;
import com.cjj.MaterialRefreshLayout;
import com.peldedor.worksheet.R;

public class EquipDetailActivity_ViewBinding implements Unbinder {
    private EquipDetailActivity target;

    @UiThread
    public EquipDetailActivity_ViewBinding(EquipDetailActivity target) {
        // The layout must already be set on the window, since every lookup searches its decor
        // view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EquipDetailActivity_ViewBinding(EquipDetailActivity target, View source) {
        this.target = target;

        // Each id here must match both the layout and the activity's @BindView id. A new bound
        // field needs a lookup here and a matching null-out in unbind.
        target.txtEquipmentName = Utils.findRequiredViewAsType(source, R.id.txt_equipmentName, "field 'txtEquipmentName'", TextView.class);
        target.txtEquipmentLocation = Utils.findRequiredViewAsType(source, R.id.txt_equipmentLocation, "field 'txtEquipmentLocation'", TextView.class);
        target.txtEquipmentCode = Utils.findRequiredViewAsType(source, R.id.txt_equipmentCode, "field 'txtEquipmentCode'", TextView.class);
        target.txtTaskPerformTime = Utils.findRequiredViewAsType(source, R.id.txt_taskPerformTime, "field 'txtTaskPerformTime'", TextView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerEmptyView.class);
        target.typeTV = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'typeTV'", TextView.class);
        target.equipTypeTV = Utils.findRequiredViewAsType(source, R.id.tv_equip_type, "field 'equipTypeTV'", TextView.class);
        target.equipGV = Utils.findRequiredViewAsType(source, R.id.gv_equip, "field 'equipGV'", ImageGridView.class);
        target.equipTitleTV = Utils.findRequiredViewAsType(source, R.id.tv_equip_title, "field 'equipTitleTV'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", MaterialRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local before the field is cleared, so the views can still be
        // nulled and a repeated call fails on the null check.
        EquipDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the view references means any later access to these fields after unbind finds
        // null.
        target.txtEquipmentName = null;
        target.txtEquipmentLocation = null;
        target.txtEquipmentCode = null;
        target.txtTaskPerformTime = null;
        target.listView = null;
        target.typeTV = null;
        target.equipTypeTV = null;
        target.equipGV = null;
        target.equipTitleTV = null;
        target.refreshLayout = null;
    }
}
