/*
 * Callback receiving an audit submission's success flag and user-facing message.
 */
package com.peldedor.worksheet.app.order.applytime.audit;

import com.cg.baseproject.base.BaseView;

public interface IApplyTimeAuditView extends BaseView {
    void submitResult(boolean isSuccess, String msg);
}
