/*
 * View contract that WorkBackAuditPresenter calls back on once a work-back audit submission
 * succeeds.
 */
package com.peldedor.worksheet.app.virus.workback.passorback;

import com.cg.baseproject.base.BaseView;

interface IWorkBackAuditView extends BaseView {
    void submitSuccess();
}
