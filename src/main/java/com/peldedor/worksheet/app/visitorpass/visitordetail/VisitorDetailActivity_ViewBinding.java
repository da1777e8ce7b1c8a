/*
 * Connects VisitorDetailActivity's annotated fields to the views in its layout, wires the two
 * phone fields to onViewClick, and undoes all of it in unbind. The one-argument constructor
 * searches the activity's decor view, and the two-argument one accepts any root view. Each lookup
 * must find a view of the right type. The two clickable views are kept in their own fields so
 * their listeners can be removed later.
 */
package com.peldedor.worksheet.app.visitorpass.visitordetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldedor.worksheet.R;

public class VisitorDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; it becomes null after unbind, which is how a second unbind is
     * detected.
     */
    private VisitorDetailActivity target;

    /**
     * Held separately because unbind nulls the target's fields before it clears these views'
     * listeners.
     */
    private View view2131297524;
    private View view2131297329;

    @UiThread
    public VisitorDetailActivity_ViewBinding(VisitorDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VisitorDetailActivity_ViewBinding(final VisitorDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws, naming the quoted field, when the id is missing or the view
        // has another type.
        target.stateTV = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'stateTV'", TextView.class);
        target.czPeopleTV = Utils.findRequiredViewAsType(source, R.id.tv_czr, "field 'czPeopleTV'", TextView.class);
        target.czTimeTV = Utils.findRequiredViewAsType(source, R.id.tv_cz_time, "field 'czTimeTV'", TextView.class);
        target.czRemarkTV = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'czRemarkTV'", TextView.class);
        target.txTimeTV = Utils.findRequiredViewAsType(source, R.id.tv_tx_time, "field 'txTimeTV'", TextView.class);
        target.countTV = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'countTV'", TextView.class);
        target.houseTV = Utils.findRequiredViewAsType(source, R.id.tv_house, "field 'houseTV'", TextView.class);
        target.yqPeopleTV = Utils.findRequiredViewAsType(source, R.id.tv_yq_name, "field 'yqPeopleTV'", TextView.class);
        // The phone view is looked up once and used twice: it is cast into the field and also
        // given the click listener.
        view = Utils.findRequiredView(source, R.id.tv_yq_phone, "field 'yqPhoneTV' and method 'onViewClick'");
        target.yqPhoneTV = Utils.castView(view, R.id.tv_yq_phone, "field 'yqPhoneTV'", TextView.class);
        view2131297524 = view;
        // The debouncing listener drops rapid repeat taps before forwarding to onViewClick, so one
        // tap opens the dialer once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.fkNameTV = Utils.findRequiredViewAsType(source, R.id.tv_fk_name, "field 'fkNameTV'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_fk_phone, "field 'fkPhoneTV' and method 'onViewClick'");
        target.fkPhoneTV = Utils.castView(view, R.id.tv_fk_phone, "field 'fkPhoneTV'", TextView.class);
        view2131297329 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.carNoTV = Utils.findRequiredViewAsType(source, R.id.tv_car_no, "field 'carNoTV'", TextView.class);
        target.reasonTV = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'reasonTV'", TextView.class);
        target.yqRemark = Utils.findRequiredViewAsType(source, R.id.tv_yq_remark, "field 'yqRemark'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VisitorDetailActivity target = this.target;
        // Calling unbind twice throws, because the first call cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Drops the activity's references to its views.
        target.stateTV = null;
        target.czPeopleTV = null;
        target.czTimeTV = null;
        target.czRemarkTV = null;
        target.txTimeTV = null;
        target.countTV = null;
        target.houseTV = null;
        target.yqPeopleTV = null;
        target.yqPhoneTV = null;
        target.fkNameTV = null;
        target.fkPhoneTV = null;
        target.carNoTV = null;
        target.reasonTV = null;
        target.yqRemark = null;

        // Removing the listeners cuts the link from each view back to the activity through the
        // anonymous listeners.
        view2131297524.setOnClickListener(null);
        view2131297524 = null;
        view2131297329.setOnClickListener(null);
        view2131297329 = null;
    }
}
