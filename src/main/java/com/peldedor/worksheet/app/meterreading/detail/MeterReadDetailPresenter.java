/*
 * Presenter for the meter-reading detail screen; it adds no behavior beyond BasePresenter.
 */
package com.peldedor.worksheet.app.meterreading.detail;

import com.peldedor.worksheet.base.BasePresenter;

public class MeterReadDetailPresenter extends BasePresenter<IMeterReadDetailView> {
}
