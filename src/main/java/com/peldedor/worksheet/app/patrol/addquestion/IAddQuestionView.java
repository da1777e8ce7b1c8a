/*
 * Callback the presenter uses to report whether saving succeeded.
 */
package com.peldedor.worksheet.app.patrol.addquestion;

import com.cg.baseproject.base.BaseView;

public interface IAddQuestionView extends BaseView {

    void addQuestionResult(Boolean result);
}
