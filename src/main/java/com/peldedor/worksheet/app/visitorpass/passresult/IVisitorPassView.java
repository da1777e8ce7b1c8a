/*
 * Callbacks the presenter uses to hand loaded pass data and approval success back.
 */
package com.peldedor.worksheet.app.visitorpass.passresult;

import com.cg.baseproject.base.BaseView;

interface IVisitorPassView extends BaseView {
    void requestDataResult(VisitorPassInfo visitorPassInfo);

    void passVisitorResult();
}
