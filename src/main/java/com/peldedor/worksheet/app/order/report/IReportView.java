/*
 * Contract through which the presenter hands report-screen results back to the view.
 */
package com.peldedor.worksheet.app.order.report;

import com.cg.baseproject.base.BaseView;
import com.peldedor.worksheet.app.order.common.model.ProgressContent;

public interface IReportView extends BaseView {

    void requestConditionResult(ProgressContent result);

    void saveReportResult();
}
