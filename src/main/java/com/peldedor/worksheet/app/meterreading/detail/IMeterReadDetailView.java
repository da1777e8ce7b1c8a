/*
 * Marker view contract for the meter-reading detail screen; it adds no methods to BaseView.
 */
package com.peldedor.worksheet.app.meterreading.detail;

import com.cg.baseproject.base.BaseView;

public interface IMeterReadDetailView extends BaseView {

}
