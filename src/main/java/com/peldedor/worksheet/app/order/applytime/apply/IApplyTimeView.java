/*
 * Callback the presenter uses to report a delay request's outcome and message.
 */
package com.peldedor.worksheet.app.order.applytime.apply;

import com.cg.baseproject.base.BaseView;

public interface IApplyTimeView extends BaseView {
    void submitResult(boolean isSuccess, String msg);
}
