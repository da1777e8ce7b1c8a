/*
 * Receives from the presenter whether the void or rectify write succeeded.
 */
package com.peldedor.worksheet.app.patrol.questiondetail.oprate;

import com.cg.baseproject.base.BaseView;

public interface IQuestionOprateView extends BaseView {

    void operateResult(Boolean result);

}
