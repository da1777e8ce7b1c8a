/*
 * Butter Knife binding that finds the three DetailCardView fields of MeterReadDetailActivity by id
 * when constructed and clears them again on unbind.
 */
package com.peldedor.worksheet.app.meterreading.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldedor.worksheet.R;


public class MeterReadDetailActivity_ViewBinding implements Unbinder {
    private MeterReadDetailActivity target;

    @UiThread
    public MeterReadDetailActivity_ViewBinding(MeterReadDetailActivity target) {
        // Uses the window's decor view as the search root, so the layout must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MeterReadDetailActivity_ViewBinding(MeterReadDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has a different type, so a
        // layout change that drops a card fails at bind time.
        target.dcvBase = Utils.findRequiredViewAsType(source, R.id.dcvBase, "field 'dcvBase'", com.peldedor.worksheet.wigget.detailcardview.DetailCardView.class);
        target.dcvMeter = Utils.findRequiredViewAsType(source, R.id.dcvMeter, "field 'dcvMeter'", com.peldedor.worksheet.wigget.detailcardview.DetailCardView.class);
        target.dcvNote = Utils.findRequiredViewAsType(source, R.id.dcvNote, "field 'dcvNote'", com.peldedor.worksheet.wigget.detailcardview.DetailCardView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MeterReadDetailActivity target = this.target;
        // A second unbind throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dcvBase = null;
        target.dcvMeter = null;
        target.dcvNote = null;
    }
}
