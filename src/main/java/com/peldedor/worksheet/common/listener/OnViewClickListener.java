/*
 * Click callback that gives the clicked View plus a bean of type T.
 */
package com.peldedor.worksheet.common.listener;

import android.view.View;

public interface OnViewClickListener<T> {
    void onClick(View view, T bean);
}
