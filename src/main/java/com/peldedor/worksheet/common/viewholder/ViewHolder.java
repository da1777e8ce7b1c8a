/*
 * Binds a subclass's ButterKnife-annotated fields to views within the given view when constructed.
 */
package com.peldedor.worksheet.common.viewholder;

import android.view.View;

import butterknife.ButterKnife;

public class ViewHolder {
    public ViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
