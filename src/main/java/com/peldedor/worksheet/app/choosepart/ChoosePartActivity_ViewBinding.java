/*
 * Wires ChoosePartActivity's checkbox list and its confirm button, and undoes that wiring again.
 * The one-argument constructor uses the window's decor view as the search root. The two-argument
 * constructor looks up both required views and sends clicks on tv_sure through a
 * DebouncingOnClickListener to onViewClick. unbind clears the field and the listener, and it
 * throws IllegalStateException if it is called a second time.
 */
package com.peldedor.worksheet.app.choosepart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldedor.worksheet.R;

public class ChoosePartActivity_ViewBinding implements Unbinder {
    private ChoosePartActivity target;

    /**
     * Kept so that unbind can detach the click listener from the confirm button.
     */
    private View view2131297478;

    @UiThread
    public ChoosePartActivity_ViewBinding(ChoosePartActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChoosePartActivity_ViewBinding(final ChoosePartActivity target, View source) {
        this.target = target;

        View view;
        target.listCheckBox = Utils.findRequiredViewAsType(source, R.id.listCheckBox, "field 'listCheckBox'", ListCheckBox.class);
        view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClick'");
        view2131297478 = view;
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
        ChoosePartActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listCheckBox = null;

        view2131297478.setOnClickListener(null);
        view2131297478 = null;
    }
}
