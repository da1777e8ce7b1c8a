/*
 * Callbacks through which ChangeAcceptorPresenter delivers the current acceptor with the
 * selectable users, and the outcome of saving a new acceptor.
 */
package com.peldedor.worksheet.app.order.changeaccoptor;

import com.cg.baseproject.base.BaseView;
import com.peldedor.worksheet.app.order.common.model.ChangeReceiverUser;

public interface IChangeAcceptorView extends BaseView {
    void changePeopleConditionResult(ChangeReceiverUser conditionInfo);

    void requestChangePeopleResult(boolean success, String message);
}
