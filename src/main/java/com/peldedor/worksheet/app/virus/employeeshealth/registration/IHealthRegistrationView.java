/*
 * Callbacks from HealthRegistrationPresenter to the screen; requestDataResult receives only
 * non-null results, and dealNetError comes through BaseView.
 */
package com.peldedor.worksheet.app.virus.employeeshealth.registration;

import com.cg.baseproject.base.BaseView;

interface IHealthRegistrationView extends BaseView {

    /**
     * 数据获取成功
     */
    void requestDataResult(HealthEntity result);

    /**
     * 提交完成
     */
    void submitResult();
}
