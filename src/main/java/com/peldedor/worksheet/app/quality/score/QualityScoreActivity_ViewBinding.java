/*
 * Connects a QualityScoreActivity to its layout. Each annotated field is looked up by id and cast
 * to its declared type, and the score and confirm views get click listeners that call onViewClick.
 * unbind undoes all of this and may run only once per binding.
 */
package com.peldedor.worksheet.app.quality.score;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.CountEditView;
import com.cg.baseproject.view.ImageGridView;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.wigget.PicGridView;

public class QualityScoreActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the binding as already released.
     */
    private QualityScoreActivity target;

    /**
     * The two clickable views are kept so that unbind can detach their listeners.
     */
    private View view2131297443;
    private View view2131297478;

    @UiThread
    public QualityScoreActivity_ViewBinding(QualityScoreActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set when binding runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QualityScoreActivity_ViewBinding(final QualityScoreActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails if the id is missing from the layout or the view has another type, so
        // any layout change must keep these ids and types.
        target.scoreCountTV = Utils.findRequiredViewAsType(source, R.id.tv_score_count, "field 'scoreCountTV'", TextView.class);
        target.totalScoreTV = Utils.findRequiredViewAsType(source, R.id.tv_score_total, "field 'totalScoreTV'", TextView.class);
        target.checkNameTV = Utils.findRequiredViewAsType(source, R.id.tv_checkname, "field 'checkNameTV'", TextView.class);
        target.checkContentTV = Utils.findRequiredViewAsType(source, R.id.tv_checkcontent, "field 'checkContentTV'", TextView.class);
        target.checkGV = Utils.findRequiredViewAsType(source, R.id.grid_check, "field 'checkGV'", ImageGridView.class);
        target.remarkET = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'remarkET'", CountEditView.class);
        target.picGridView = Utils.findRequiredViewAsType(source, R.id.picView, "field 'picGridView'", PicGridView.class);
        view = Utils.findRequiredView(source, R.id.tv_score, "method 'onViewClick'");
        view2131297443 = view;
        // The debouncing listener ignores a repeat click that comes right after the first, so a
        // quick double tap does not start two actions.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClick'");
        view2131297478 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        QualityScoreActivity target = this.target;
        // A second unbind throws instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.scoreCountTV = null;
        target.totalScoreTV = null;
        target.checkNameTV = null;
        target.checkContentTV = null;
        target.checkGV = null;
        target.remarkET = null;
        target.picGridView = null;

        // Removing the listeners drops their hold on the activity through the captured target.
        view2131297443.setOnClickListener(null);
        view2131297443 = null;
        view2131297478.setOnClickListener(null);
        view2131297478 = null;
    }
}
