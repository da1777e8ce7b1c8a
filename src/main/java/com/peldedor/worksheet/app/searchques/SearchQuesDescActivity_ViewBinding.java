/*
 * Connects SearchQuesDescActivity's four view fields to views found by id under a root view, and
 * clears them again in unbind. The one-argument constructor uses the window's decor view as that
 * root, so it must run after the activity's layout has been set. unbind works only once; a second
 * call throws IllegalStateException.
 */
package com.peldedor.worksheet.app.searchques;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldedor.worksheet.R;

public class SearchQuesDescActivity_ViewBinding implements Unbinder
{
    private SearchQuesDescActivity target;

    @UiThread
    public SearchQuesDescActivity_ViewBinding(SearchQuesDescActivity target)
    {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchQuesDescActivity_ViewBinding(SearchQuesDescActivity target, View source)
    {
        this.target = target;

        // The findRequiredView helpers fail with a message naming the field when the id is not
        // found or the view has the wrong type.
        target.contentRV = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'contentRV'", RecyclerView.class);
        target.emptyView = Utils.findRequiredView(source, R.id.view_empty, "field 'emptyView'");
        target.tvEmtyHitTV = Utils.findRequiredViewAsType(source, R.id.tvEmtyHit, "field 'tvEmtyHitTV'", TextView.class);
        target.searchET = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'searchET'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        SearchQuesDescActivity target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target before clearing the fields is what makes the check above fire on any
        // later call.
        this.target = null;

        target.contentRV = null;
        target.emptyView = null;
        target.tvEmtyHitTV = null;
        target.searchET = null;
    }
}
