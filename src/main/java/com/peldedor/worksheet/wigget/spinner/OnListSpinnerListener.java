/*
 * Callback that CustomListSpinner calls with the chosen position and its SpinnerInfo.
 */
package com.peldedor.worksheet.wigget.spinner;

import android.view.View;

public interface OnListSpinnerListener {

    void onItemSelected(View parent, View view, int position, SpinnerInfo spinnerInfo);

}
