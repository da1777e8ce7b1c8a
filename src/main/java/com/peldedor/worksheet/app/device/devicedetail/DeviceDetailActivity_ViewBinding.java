/*
 * Connects DeviceDetailActivity to its layout. The constructor looks up each TextView by id and
 * stores it into the activity's fields. It also attaches debounced click listeners to the record
 * row and the picture button, and both listeners call onViewClick. unbind reverses this by nulling
 * the fields, detaching the listeners and dropping the target, and it can succeed only once per
 * binding.
 */
package com.peldedor.worksheet.app.device.devicedetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldedor.worksheet.R;

public class DeviceDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null here is what marks the binding as already
     * released.
     */
    private DeviceDetailActivity target;

    /**
     * Kept so unbind can remove the listener from the record row.
     */
    private View view2131296807;
    /**
     * Kept so unbind can remove the listener from the picture button.
     */
    private View view2131297365;

    @UiThread
    public DeviceDetailActivity_ViewBinding(DeviceDetailActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view has to
        // be in place when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DeviceDetailActivity_ViewBinding(final DeviceDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if an id is missing from the layout or the view is not a
        // TextView, so a layout lacking any of these ids fails at bind time rather than on first
        // use.
        target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
        target.txtCode = Utils.findRequiredViewAsType(source, R.id.txt_code, "field 'txtCode'", TextView.class);
        target.txtLevel = Utils.findRequiredViewAsType(source, R.id.txt_level, "field 'txtLevel'", TextView.class);
        target.txtState = Utils.findRequiredViewAsType(source, R.id.txt_state, "field 'txtState'", TextView.class);
        target.txtLocation = Utils.findRequiredViewAsType(source, R.id.txt_location, "field 'txtLocation'", TextView.class);
        target.txtAdddate = Utils.findRequiredViewAsType(source, R.id.txt_adddate, "field 'txtAdddate'", TextView.class);
        target.txtUnit = Utils.findRequiredViewAsType(source, R.id.txt_unit, "field 'txtUnit'", TextView.class);
        target.txtTel = Utils.findRequiredViewAsType(source, R.id.txt_tel, "field 'txtTel'", TextView.class);
        target.txtSupplier = Utils.findRequiredViewAsType(source, R.id.txt_supplier, "field 'txtSupplier'", TextView.class);
        target.txtBatch = Utils.findRequiredViewAsType(source, R.id.txt_batch, "field 'txtBatch'", TextView.class);
        target.txtInstalldate = Utils.findRequiredViewAsType(source, R.id.txt_installdate, "field 'txtInstalldate'", TextView.class);
        target.txtEquipMemo = Utils.findRequiredViewAsType(source, R.id.txt_equip_memo, "field 'txtEquipMemo'", TextView.class);
        target.txtModelNumber = Utils.findRequiredViewAsType(source, R.id.txt_modelNumber, "field 'txtModelNumber'", TextView.class);
        target.txtEquipmentType = Utils.findRequiredViewAsType(source, R.id.txt_equipmentType, "field 'txtEquipmentType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_record, "method 'onViewClick'");
        view2131296807 = view;
        // DebouncingOnClickListener ignores a click that follows too closely on an earlier one, so
        // a fast double tap triggers onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_make_pic, "method 'onViewClick'");
        view2131297365 = view;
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
        DeviceDetailActivity target = this.target;
        // A second unbind call throws here instead of touching views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields below, so the binding already counts as released while they
        // are being nulled.
        this.target = null;

        target.txtName = null;
        target.txtCode = null;
        target.txtLevel = null;
        target.txtState = null;
        target.txtLocation = null;
        target.txtAdddate = null;
        target.txtUnit = null;
        target.txtTel = null;
        target.txtSupplier = null;
        target.txtBatch = null;
        target.txtInstalldate = null;
        target.txtEquipMemo = null;
        target.txtModelNumber = null;
        target.txtEquipmentType = null;

        // Removing the listeners drops the anonymous listeners' hold on the activity.
        view2131296807.setOnClickListener(null);
        view2131296807 = null;
        view2131297365.setOnClickListener(null);
        view2131297365 = null;
    }
}
