/*
 * Receives the DateSearchBean that DateSpinner fills when its confirm button is tapped.
 */
package com.peldedor.worksheet.wigget.spinner;

public interface OnSpinnerDateListener {
    void getDate(DateSearchBean searchBean);
}
