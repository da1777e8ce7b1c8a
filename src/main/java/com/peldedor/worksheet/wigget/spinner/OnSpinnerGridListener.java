/*
 * Selection callback contract with two views, a position given as a String, and a name.
 */
package com.peldedor.worksheet.wigget.spinner;

import android.view.View;

public interface OnSpinnerGridListener {
    void onItemSelected(View parent, View view, String position,String name);
}
