/*
 * Callback through which the presenter delivers the loaded detail to the screen.
 */
package com.peldedor.worksheet.app.order.applytime.detail;

import com.cg.baseproject.base.BaseView;

public interface IApplyTimeAuditDetailView extends BaseView {

    void requestDataResult(ApplyTimeDetailEntity entity);
}
