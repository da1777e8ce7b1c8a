/*
 * Callbacks EPassPresenter uses to deliver fetched pass data and report submit success.
 */
package com.peldedor.worksheet.app.virus.epass.pass;

import com.cg.baseproject.base.BaseView;

interface IEPassView extends BaseView {
    void requestDataResult(EPassEntity ePassEntity);
    void submitResult();
}
