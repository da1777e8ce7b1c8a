/*
 * Wires WorkBackDetailActivity's annotated fields and click handler to its layout. The constructor
 * looks up each view by id and casts it into the matching field, then attaches debounced listeners
 * that call onViewClick to the pass and reject buttons. unbind reverses all of it. The field list
 * has to match the activity's @BindView and @OnClick members one for one, or lookups and cleanup
 * miss views.
 */
package com.peldedor.worksheet.app.virus.workback.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldedor.worksheet.R;

public class WorkBackDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
     */
    private WorkBackDetailActivity target;

    /**
     * Kept so that unbind can remove the listener from the pass button.
     */
    private View view2131297403;
    /**
     * Kept so that unbind can remove the listener from the reject button.
     */
    private View view2131297229;

    @UiThread
    public WorkBackDetailActivity_ViewBinding(WorkBackDetailActivity target) {
        // With only the activity given, views are searched from its window's decor view, so the
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WorkBackDetailActivity_ViewBinding(final WorkBackDetailActivity target, View source) {
        this.target = target;

        View view;
        // If the id is absent from the layout or the view has another type, each required lookup
        // throws an exception naming the field, rather than leaving the field null.
        target.timeTV = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'timeTV'", TextView.class);
        target.houseTV = Utils.findRequiredViewAsType(source, R.id.tv_house, "field 'houseTV'", TextView.class);
        target.nameTV = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTV'", TextView.class);
        target.phoneTV = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'phoneTV'", TextView.class);
        target.dayTV = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'dayTV'", TextView.class);
        target.ydfhTV = Utils.findRequiredViewAsType(source, R.id.tv_ydfh, "field 'ydfhTV'", TextView.class);
        target.fcrqTV = Utils.findRequiredViewAsType(source, R.id.tv_fcrq, "field 'fcrqTV'", TextView.class);
        target.fccsTV = Utils.findRequiredViewAsType(source, R.id.tv_fccs, "field 'fccsTV'", TextView.class);
        target.jtgjTV = Utils.findRequiredViewAsType(source, R.id.tv_jtgj, "field 'jtgjTV'", TextView.class);
        target.cchbTV = Utils.findRequiredViewAsType(source, R.id.tv_cchb, "field 'cchbTV'", TextView.class);
        target.sxryLL = Utils.findRequiredViewAsType(source, R.id.ll_sxry, "field 'sxryLL'", LinearLayout.class);
        target.sxryRV = Utils.findRequiredViewAsType(source, R.id.rv_sxry, "field 'sxryRV'", RecyclerView.class);
        target.stateTV = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'stateTV'", TextView.class);
        target.stateIV = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'stateIV'", ImageView.class);
        target.shrTV = Utils.findRequiredViewAsType(source, R.id.tv_shr, "field 'shrTV'", TextView.class);
        target.shsjTV = Utils.findRequiredViewAsType(source, R.id.tv_shsj, "field 'shsjTV'", TextView.class);
        target.shsmTV = Utils.findRequiredViewAsType(source, R.id.tv_shsm, "field 'shsmTV'", TextView.class);
        target.shLL = Utils.findRequiredViewAsType(source, R.id.ll_sh, "field 'shLL'", LinearLayout.class);
        target.auditLL = Utils.findRequiredViewAsType(source, R.id.ll_audit, "field 'auditLL'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_pass, "method 'onViewClick'");
        view2131297403 = view;
        // DebouncingOnClickListener drops repeat clicks in quick succession, so a double tap opens
        // the audit screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClick'");
        view2131297229 = view;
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
        WorkBackDetailActivity target = this.target;
        // Calling unbind twice throws instead of failing on views that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field, so the activity holds no views after unbinding.
        target.timeTV = null;
        target.houseTV = null;
        target.nameTV = null;
        target.phoneTV = null;
        target.dayTV = null;
        target.ydfhTV = null;
        target.fcrqTV = null;
        target.fccsTV = null;
        target.jtgjTV = null;
        target.cchbTV = null;
        target.sxryLL = null;
        target.sxryRV = null;
        target.stateTV = null;
        target.stateIV = null;
        target.shrTV = null;
        target.shsjTV = null;
        target.shsmTV = null;
        target.shLL = null;
        target.auditLL = null;

        // Detaches the listeners, which hold the activity as target, before dropping the views.
        view2131297403.setOnClickListener(null);
        view2131297403 = null;
        view2131297229.setOnClickListener(null);
        view2131297229 = null;
    }
}
