/*
 * Receives one page of patrol questions; isRefresh tells whether the page restarts the list or
 * extends it.
 */
package com.peldedor.worksheet.app.patrol.questionlist;

import com.cg.baseproject.base.BaseView;
import com.peldedor.worksheet.app.patrol.common.tab.PatrolQuestionTab;

import java.util.List;

public interface IQuestionListView extends BaseView {

    void loadQuestionListResult(boolean isRefresh, List<PatrolQuestionTab> data);

}
