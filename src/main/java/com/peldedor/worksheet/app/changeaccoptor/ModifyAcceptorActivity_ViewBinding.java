/*
 * Binds the three views of ModifyAcceptorActivity by id from a source view, which by default is
 * the activity's decor view, and clears them again on unbind. Each lookup goes through
 * Utils.findRequiredViewAsType, which fails if the view is missing or has another type and names
 * the field in its message.
 */
package com.peldedor.worksheet.app.changeaccoptor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldedor.worksheet.R;

public class ModifyAcceptorActivity_ViewBinding implements Unbinder {
    private ModifyAcceptorActivity target;

    @UiThread
    public ModifyAcceptorActivity_ViewBinding(ModifyAcceptorActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ModifyAcceptorActivity_ViewBinding(ModifyAcceptorActivity target, View source) {
        this.target = target;

        target.txtSelectman = Utils.findRequiredViewAsType(source, R.id.txt_selectman, "field 'txtSelectman'", TextView.class);
        target.txtMemo = Utils.findRequiredViewAsType(source, R.id.txt_memo, "field 'txtMemo'", EditText.class);
        target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ModifyAcceptorActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtSelectman = null;
        target.txtMemo = null;
        target.btnSave = null;
    }
}
