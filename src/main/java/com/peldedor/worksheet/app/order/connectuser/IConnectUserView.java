/*
 * Callbacks through which ConnectUserPresenter delivers loaded contact data and submission
 * outcomes.
 */
package com.peldedor.worksheet.app.order.connectuser;

import com.cg.baseproject.base.BaseView;

public interface IConnectUserView extends BaseView {

    void requestConditionResult(ConnectUserEntity entity);

    /**
     * isSuccess 为 true 时关闭页面
     */
    void submitResult(boolean isSuccess, String msg);
}
