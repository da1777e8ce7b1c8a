/*
 * Callbacks the patrol record screen receives from its presenter.
 */
package com.peldedor.worksheet.app.decorate.patrolhistory;

import com.cg.baseproject.base.BaseView;

public interface IPatrolHistoryView extends BaseView {
    //提交成功
    void submitSuccess();
}
