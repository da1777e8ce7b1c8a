/*
 * Callbacks through which ChangeAcceptorPresenter hands the acceptor candidates and the save
 * outcome to its screen.
 */
package com.peldedor.worksheet.app.changeaccoptor;

import com.cg.baseproject.base.BaseView;
import com.peldedor.worksheet.app.order.common.model.ChangeReceiverUser;

public interface IChangeAcceptorView extends BaseView {
    void changePeopleConditionResult(ChangeReceiverUser changeReceiverUser);

    void requestChangePeopleResult(boolean isSuccess,String disc);
}
