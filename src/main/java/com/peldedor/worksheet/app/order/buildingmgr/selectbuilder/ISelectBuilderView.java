/*
 * View callback that receives contractor lookup results from SelectBuilderPresenter.
 */
package com.peldedor.worksheet.app.order.buildingmgr.selectbuilder;

import com.cg.baseproject.base.BaseView;

public interface ISelectBuilderView extends BaseView {
    void requestConditionResult(BuilderInfo builderInfo);
}
