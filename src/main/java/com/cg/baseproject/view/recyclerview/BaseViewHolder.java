/*
 * ViewHolder that caches child views by id in a SparseArray, so rebinding a recycled row skips
 * repeated findViewById calls; setText and setOnClick go through the same cache.
 */
package com.cg.baseproject.view.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * 通用ViewHolder，按id缓存子View
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    private SparseArray<View> views = new SparseArray<>();
    private View rootView;

    public BaseViewHolder(View itemView) {
        super(itemView);
        this.rootView = itemView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        // A missing id is stored as null, and since get returns null for a miss as well, the
        // lookup is simply retried on the next call.
        if (view == null) {
            view = rootView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The cast is unchecked: asking for the wrong view type fails with ClassCastException
        // where the caller assigns the result.
        return (T) view;
    }

    public View getRootView() {
        return rootView;
    }

    public void setText(int viewId, CharSequence text) {
        // The id must name a TextView or subclass. An id not found under the row gives null, and
        // setText then throws NullPointerException.
        TextView textView = getView(viewId);
        textView.setText(text);
    }

    public void setOnClick(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
    }
}
