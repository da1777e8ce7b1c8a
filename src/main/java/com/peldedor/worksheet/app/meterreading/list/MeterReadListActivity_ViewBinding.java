/*
 * Binds the views of MeterReadListActivity to its fields and sends clicks from five views to the
 * activity's onViewClicked, and unbind undoes all of it. The constructor looks up each view by id
 * in the source view and casts the typed fields. It keeps its own references to the clickable
 * views so that unbind can detach their listeners. The one-argument form uses the window's decor
 * view as the source, so the activity's content must already be set. unbind can succeed only once,
 * because a second call throws.
 */
package com.peldedor.worksheet.app.meterreading.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.refreshview.RefreshListView;
import com.peldedor.worksheet.R;

public class MeterReadListActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and unbind treats a null here as proof that the bindings were already
     * cleared.
     */
    private MeterReadListActivity target;

    /**
     * These five views are held only so unbind can remove their listeners; of them, only tvFlag is
     * also stored on the activity.
     */
    private View tvFlagView;
    private View tvBackView;
    private View llSyncView;
    private View tvHandView;
    private View tvScanView;

    @UiThread
    public MeterReadListActivity_ViewBinding(MeterReadListActivity target) {
        // The decor view is the root of the whole window, so it contains any ids inflated through
        // setContentView; if this runs before the content is set, the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MeterReadListActivity_ViewBinding(final MeterReadListActivity target, View source) {
        this.target = target;

        View view;
        // The required lookups throw if the id is absent or the view has the wrong type, and the
        // quoted description names the field in that error.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout_material, "field 'tabLayout'", TabLayout.class);
        target.rlvWater = Utils.findRequiredViewAsType(source, R.id.rlvWater, "field 'rlvWater'", RefreshListView.class);
        target.rlvElectric = Utils.findRequiredViewAsType(source, R.id.rlvElectric, "field 'rlvElectric'", RefreshListView.class);
        // tvFlag is both a field and a click source, so it is found once as a plain View, cast for
        // the field and reused for the listener.
        view = Utils.findRequiredView(source, R.id.tvFlag, "field 'tvFlag' and method 'onViewClicked'");
        target.tvFlag = Utils.castView(view, R.id.tvFlag, "field 'tvFlag'", TextView.class);
        tvFlagView = view;
        // All five clickable views share the single onViewClicked handler, so the activity must
        // tell them apart by the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlHeadView = Utils.findRequiredViewAsType(source, R.id.rlHeadView, "field 'rlHeadView'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tvBack, "method 'onViewClicked'");
        tvBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llSync, "method 'onViewClicked'");
        llSyncView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvHand, "method 'onViewClicked'");
        tvHandView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvScan, "method 'onViewClicked'");
        tvScanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local so the field can be cleared before the activity's fields
        // are nulled.
        MeterReadListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tabLayout = null;
        target.rlvWater = null;
        target.rlvElectric = null;
        target.tvFlag = null;
        target.rlHeadView = null;

        // Removing the listeners drops the anonymous classes that hold the activity, so the views
        // no longer keep it reachable.
        tvFlagView.setOnClickListener(null);
        tvFlagView = null;
        tvBackView.setOnClickListener(null);
        tvBackView = null;
        llSyncView.setOnClickListener(null);
        llSyncView = null;
        tvHandView.setOnClickListener(null);
        tvHandView = null;
        tvScanView.setOnClickListener(null);
        tvScanView = null;
    }
}
