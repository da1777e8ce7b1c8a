/*
 * View callbacks the main presenter uses to deliver loaded info and a submit result.
 */
package com.peldedor.worksheet.app.business.main;

import com.cg.baseproject.base.BaseView;

interface IBusinessMainView extends BaseView {
    void requestInfo(BusinessInfo info);

    void submitOrderResult(boolean b);
}
