/*
 * Connects AddPublicAreaActivity's annotated fields to the views of its layout. It routes clicks
 * on the source, acceptor, responsible-person and save views to onViewClick. The constructor finds
 * each view by id under the given root and casts it to the field's type. It also keeps the four
 * clickable views so unbind can detach their listeners, and unbind clears every field and may be
 * called only once.
 */
package com.peldedor.worksheet.app.addpublicarearepair;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.CountEditView;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.wigget.PicGridView;

public class AddPublicAreaActivity_ViewBinding implements Unbinder {
    private AddPublicAreaActivity target;

    /**
     * Clickable views are held only so unbind can remove their listeners.
     */
    private View view2131297605;
    private View view2131297568;
    private View view2131297579;
    private View view2131296386;

    @UiThread
    public AddPublicAreaActivity_ViewBinding(AddPublicAreaActivity target) {
        // Uses the window's decor view as the root, so the activity's content must be set before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddPublicAreaActivity_ViewBinding(final AddPublicAreaActivity target, View source) {
        this.target = target;

        View view;
        target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", CountEditView.class);
        target.txtMemo = Utils.findRequiredViewAsType(source, R.id.txt_memo, "field 'txtMemo'", CountEditView.class);
        // The description string names the field and method for the error raised when the id is
        // not found.
        view = Utils.findRequiredView(source, R.id.txt_source, "field 'sourceTV' and method 'onViewClick'");
        target.sourceTV = Utils.castView(view, R.id.txt_source, "field 'sourceTV'", TextView.class);
        view2131297605 = view;
        // DebouncingOnClickListener drops a click that follows another too quickly, then passes
        // the view to onViewClick, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_dealman, "field 'txtDealman' and method 'onViewClick'");
        target.txtDealman = Utils.castView(view, R.id.txt_dealman, "field 'txtDealman'", TextView.class);
        view2131297568 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_iplman, "field 'txtIplman' and method 'onViewClick'");
        target.txtIplman = Utils.castView(view, R.id.txt_iplman, "field 'txtIplman'", TextView.class);
        view2131297579 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClick'");
        target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", TextView.class);
        view2131296386 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // The picture grid and urgent checkbox take no clicks here, so they are only looked up and
        // cast.
        target.picGridView = Utils.findRequiredViewAsType(source, R.id.picView, "field 'picGridView'", PicGridView.class);
        target.jiCB = Utils.findRequiredViewAsType(source, R.id.cb_item, "field 'jiCB'", CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddPublicAreaActivity target = this.target;
        // A second call finds target already null and throws, so each binding is released once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtAddress = null;
        target.txtMemo = null;
        target.sourceTV = null;
        target.txtDealman = null;
        target.txtIplman = null;
        target.btnSave = null;
        target.picGridView = null;
        target.jiCB = null;

        // Detaching the listeners drops the anonymous listeners' references to the activity.
        view2131297605.setOnClickListener(null);
        view2131297605 = null;
        view2131297568.setOnClickListener(null);
        view2131297568 = null;
        view2131297579.setOnClickListener(null);
        view2131297579 = null;
        view2131296386.setOnClickListener(null);
        view2131296386 = null;
    }
}
