/*
 * Connects DecorateAuditDetailActivity's annotated fields to views in its layout, and connects its
 * onViewClicked method to a click on tvAudit. The constructor looks up every view by id in the
 * given root and writes it into the target's field; unbind later nulls those fields and removes
 * the click listener. The binding holds the target and the tvAudit view only between these two
 * calls.
 */
package com.peldedor.worksheet.app.decorate.audit.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.RecyclerEmptyView;
import com.peldedor.worksheet.R;

public class DecorateAuditDetailActivity_ViewBinding implements Unbinder {
    private DecorateAuditDetailActivity target;

    private View auditView;

    /**
     * Uses the activity window's decor view as the search root, so every id is looked up across
     * the whole window content.
     */
    @UiThread
    public DecorateAuditDetailActivity_ViewBinding(DecorateAuditDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DecorateAuditDetailActivity_ViewBinding(final DecorateAuditDetailActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field when the id is missing or the view is
        // not of the requested type, so the layout and the fields must stay in step.
        target.tvRoomName = Utils.findRequiredViewAsType(source, R.id.tvRoomName, "field 'tvRoomName'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
        target.tvDecorateType = Utils.findRequiredViewAsType(source, R.id.tvDecorateType, "field 'tvDecorateType'", TextView.class);
        target.tvDecorateCompany = Utils.findRequiredViewAsType(source, R.id.tvDecorateCompany, "field 'tvDecorateCompany'", TextView.class);
        target.tvContact = Utils.findRequiredViewAsType(source, R.id.tvContact, "field 'tvContact'", TextView.class);
        target.tvContactMobile = Utils.findRequiredViewAsType(source, R.id.tvContactMobile, "field 'tvContactMobile'", TextView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
        target.revPic = Utils.findRequiredViewAsType(source, R.id.rev_pic, "field 'revPic'", RecyclerEmptyView.class);
        target.tvBeginTime = Utils.findRequiredViewAsType(source, R.id.tvBeginTime, "field 'tvBeginTime'", TextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
        target.tvPeople = Utils.findRequiredViewAsType(source, R.id.tvPeople, "field 'tvPeople'", TextView.class);
        target.tvActualTime = Utils.findRequiredViewAsType(source, R.id.tvActualTime, "field 'tvActualTime'", TextView.class);
        target.tvAuditResult = Utils.findRequiredViewAsType(source, R.id.tvAuditResult, "field 'tvAuditResult'", TextView.class);
        target.tvAuditRemark = Utils.findRequiredViewAsType(source, R.id.tvAuditRemark, "field 'tvAuditRemark'", TextView.class);
        target.revAttach = Utils.findRequiredViewAsType(source, R.id.revAttach, "field 'revAttach'", RecyclerEmptyView.class);
        target.llAudit = Utils.findRequiredViewAsType(source, R.id.llAudit, "field 'llAudit'", LinearLayout.class);
        // tvAudit is found once and used both for the field and for the click listener; auditView
        // keeps it so that unbind can detach that listener.
        View view = Utils.findRequiredView(source, R.id.tvAudit, "field 'tvAudit' and method 'onViewClicked'");
        target.tvAudit = Utils.castView(view, R.id.tvAudit, "field 'tvAudit'", TextView.class);
        auditView = view;
        // The debouncing listener drops a tap that arrives right after another, so a double tap
        // does not open the audit screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DecorateAuditDetailActivity target = this.target;
        // A second call finds target already null and throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvRoomName = null;
        target.tvStatus = null;
        target.tvDecorateType = null;
        target.tvDecorateCompany = null;
        target.tvContact = null;
        target.tvContactMobile = null;
        target.tvRemark = null;
        target.revPic = null;
        target.tvBeginTime = null;
        target.tvEndTime = null;
        target.tvPeople = null;
        target.tvActualTime = null;
        target.tvAuditResult = null;
        target.tvAuditRemark = null;
        target.revAttach = null;
        target.llAudit = null;
        target.tvAudit = null;

        // Removing the listener drops the reference to the activity that the anonymous listener
        // class holds through the view.
        auditView.setOnClickListener(null);
        auditView = null;
    }
}
