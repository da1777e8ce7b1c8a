/*
 * Callback that ChangePassWordPresenter invokes after a successful password change.
 */
package com.peldedor.worksheet.app.main.changepassword;

import com.cg.baseproject.base.BaseView;

interface IChangePassWordView extends BaseView {
    //修改成功
    void submitDataResult(boolean isSuc);
}
