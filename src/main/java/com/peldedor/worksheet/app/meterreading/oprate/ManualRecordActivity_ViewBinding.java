/*
 * Connects ManualRecordActivity's annotated fields to views found under a root view and routes
 * clicks on the operate button to onViewClicked. The constructor resolves each view by id, failing
 * if one is missing or of the wrong type, and keeps the operate view so unbind can detach its
 * listener. unbind may run once: it clears the target's view fields and the listener, and a second
 * call throws.
 */
package com.peldedor.worksheet.app.meterreading.oprate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.CountEditView;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.wigget.PicGridView;

public class ManualRecordActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; this is how a repeated unbind is detected.
     */
    private ManualRecordActivity target;

    /**
     * Kept only so unbind can remove the click listener.
     */
    private View tvOperateView;

    @UiThread
    public ManualRecordActivity_ViewBinding(ManualRecordActivity target) {
        // Searches from the activity window's decor view, so the content layout must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ManualRecordActivity_ViewBinding(final ManualRecordActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is not found or the view is not of the given class; the
        // description string names the field in that error.
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
        target.tvNo = Utils.findRequiredViewAsType(source, R.id.tvNo, "field 'tvNo'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvLocate = Utils.findRequiredViewAsType(source, R.id.tvLocate, "field 'tvLocate'", TextView.class);
        target.tvLastAmount = Utils.findRequiredViewAsType(source, R.id.tvLastAmount, "field 'tvLastAmount'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
        target.tvRate = Utils.findRequiredViewAsType(source, R.id.tvRate, "field 'tvRate'", TextView.class);
        target.etCurrentAmount = Utils.findRequiredViewAsType(source, R.id.etCurrentAmount, "field 'etCurrentAmount'", EditText.class);
        target.etCurrentUsed = Utils.findRequiredViewAsType(source, R.id.etCurrentUsed, "field 'etCurrentUsed'", EditText.class);
        target.tvSendTitle = Utils.findRequiredViewAsType(source, R.id.tvSendTitle, "field 'tvSendTitle'", TextView.class);
        target.cevNote = Utils.findRequiredViewAsType(source, R.id.cevNote, "field 'cevNote'", CountEditView.class);
        target.pgvPic = Utils.findRequiredViewAsType(source, R.id.pgvPic, "field 'pgvPic'", PicGridView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tvOperate, "field 'tvOperate' and method 'onViewClicked'");
        target.tvOperate = Utils.castView(view, R.id.tvOperate, "field 'tvOperate'", TextView.class);
        tvOperateView = view;
        // The debouncing listener passes the clicked view to onViewClicked, which switches on its
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.llRate = Utils.findRequiredViewAsType(source, R.id.llRate, "field 'llRate'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ManualRecordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so a second unbind hits the check above.
        this.target = null;

        target.tvType = null;
        target.tvNo = null;
        target.tvName = null;
        target.tvLocate = null;
        target.tvLastAmount = null;
        target.tvTime = null;
        target.tvRate = null;
        target.etCurrentAmount = null;
        target.etCurrentUsed = null;
        target.tvSendTitle = null;
        target.cevNote = null;
        target.pgvPic = null;
        target.tvOperate = null;
        target.llRate = null;

        // Removing the listener drops the anonymous listener's reference to the activity.
        tvOperateView.setOnClickListener(null);
        tvOperateView = null;
    }
}
