/*
 * Callback through which the presenter reports whether a meter reading was saved.
 */
package com.peldedor.worksheet.app.meterreading.oprate;

import com.cg.baseproject.base.BaseView;

public interface IManualRecordView extends BaseView {

    void addRecordResult(Boolean result);
}
