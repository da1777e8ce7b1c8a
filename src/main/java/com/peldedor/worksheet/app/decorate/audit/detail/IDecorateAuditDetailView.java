/*
 * Callback the presenter uses to deliver a fetched audit detail.
 */
package com.peldedor.worksheet.app.decorate.audit.detail;

import com.cg.baseproject.base.BaseView;

public interface IDecorateAuditDetailView extends BaseView {
    void getAuditDetailResult(DecorateAuditDetailEntity response);
}
