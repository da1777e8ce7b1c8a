/*
 * Binds the detail activity's view fields to the views in its layout and clears them again. The
 * constructor looks up each view by id under a root view, casts it to the field's type and assigns
 * it to the matching package-visible field. findRequiredViewAsType throws, naming the field, if a
 * view is missing. unbind nulls those fields and this object's own reference to the activity, so
 * it may run only once.
 */
package com.peldedor.worksheet.app.quality.checkitemdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cg.baseproject.view.ImageGridView;
import com.peldedor.worksheet.R;

public class QualityCheckItemDetailActivity_ViewBinding implements Unbinder {
    private QualityCheckItemDetailActivity target;

    @UiThread
    public QualityCheckItemDetailActivity_ViewBinding(QualityCheckItemDetailActivity target) {
        // Uses the window's decor view as the root, so views are searched across the whole window
        // content; the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QualityCheckItemDetailActivity_ViewBinding(QualityCheckItemDetailActivity target, View source) {
        this.target = target;

        target.checkNameTV = Utils.findRequiredViewAsType(source, R.id.tv_checkname, "field 'checkNameTV'", TextView.class);
        target.checkContentTV = Utils.findRequiredViewAsType(source, R.id.tv_checkcontent, "field 'checkContentTV'", TextView.class);
        target.finishNameTV = Utils.findRequiredViewAsType(source, R.id.tv_finish_name, "field 'finishNameTV'", TextView.class);
        target.checkGV = Utils.findRequiredViewAsType(source, R.id.grid_check, "field 'checkGV'", ImageGridView.class);
        target.resultGV = Utils.findRequiredViewAsType(source, R.id.grid_result, "field 'resultGV'", ImageGridView.class);
        target.scoreTV = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'scoreTV'", TextView.class);
        target.remarkTV = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'remarkTV'", TextView.class);
        target.timeTV = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'timeTV'", TextView.class);
        target.nameTV = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTV'", TextView.class);
        target.orderRV = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'orderRV'", RecyclerView.class);
        target.orderLL = Utils.findRequiredViewAsType(source, R.id.ll_order, "field 'orderLL'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QualityCheckItemDetailActivity target = this.target;
        // A second unbind finds target already null and throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.checkNameTV = null;
        target.checkContentTV = null;
        target.finishNameTV = null;
        target.checkGV = null;
        target.resultGV = null;
        target.scoreTV = null;
        target.remarkTV = null;
        target.timeTV = null;
        target.nameTV = null;
        target.orderRV = null;
        target.orderLL = null;
    }
}
