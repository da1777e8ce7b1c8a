/*
 * Callbacks through which CompletePresenter delivers the order's people and reports a successful
 * completion.
 */
package com.peldedor.worksheet.app.order.buildingmgr.completerectification;

import com.cg.baseproject.base.BaseView;
import com.peldedor.worksheet.app.order.common.model.OperateUser;

public interface ICompleteView extends BaseView {
    void requestUserData(OperateUser reportUserInfo);

    void submitSuccess();
}
