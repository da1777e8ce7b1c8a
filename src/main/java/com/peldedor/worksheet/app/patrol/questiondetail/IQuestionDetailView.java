/*
 * Defines the single callback through which the question details screen receives its loaded
 * record.
 */
package com.peldedor.worksheet.app.patrol.questiondetail;

import com.cg.baseproject.base.BaseView;
import com.peldedor.worksheet.app.patrol.common.tab.PatrolQuestionTab;

public interface IQuestionDetailView extends BaseView {
    void getDataResult(PatrolQuestionTab tabInfo);
}
