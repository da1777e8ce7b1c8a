/*
 * Callbacks through which the presenter hands the audit list page and the project list to the
 * screen.
 */
package com.peldedor.worksheet.app.order.applytime.auditlist;

import com.cg.baseproject.base.BaseView;

import java.util.List;

public interface IApplyTimeAuditView extends BaseView {

    void requestDataResult(boolean isRefresh,ApplyTimeAuditListEntity entity);

    void requestProjectConditionResult(List<OrderProjectInfo> projectInfoList);
}
