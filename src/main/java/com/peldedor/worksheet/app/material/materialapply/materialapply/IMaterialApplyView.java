/*
 * Callbacks the presenter uses to hand the apply screen its init data, submit outcome and
 * validation messages.
 */
package com.peldedor.worksheet.app.material.materialapply.materialapply;

import com.cg.baseproject.base.BaseView;

public interface IMaterialApplyView extends BaseView {
     public void requestInitDataResult(MaterialApplyInitInfo initInfo);

     public void submitApplyMaterialResult(boolean isSuccess);

     public void submitParamCheckResult(String msg);
}
