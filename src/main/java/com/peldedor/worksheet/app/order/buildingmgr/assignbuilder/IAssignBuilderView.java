/*
 * Callbacks the dispatch presenter uses for loaded defaults and for the submit outcome with its
 * message.
 */
package com.peldedor.worksheet.app.order.buildingmgr.assignbuilder;

import com.cg.baseproject.base.BaseView;

public interface IAssignBuilderView extends BaseView {
    void requestConditionResult(boolean success, AssignBuilderConditionInfo info);

    void assignBuilderResult(boolean success, String msg);
}
