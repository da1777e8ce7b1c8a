/*
 * View callback the presenter uses after a successful audit submission.
 */
package com.peldedor.worksheet.app.decorate.audit.audit;

import com.cg.baseproject.base.BaseView;

public interface IDecorateAuditOprateView extends BaseView {
    void submitSuccess();
}
