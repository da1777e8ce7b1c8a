/*
 * Callbacks the presenter uses to hand the activity one page of audit records, together with
 * whether it replaces or extends the list, and the project list used to build the filter.
 */
package com.peldedor.worksheet.app.decorate.audit.list;

import com.cg.baseproject.base.BaseView;
import com.peldedor.worksheet.app.order.applytime.auditlist.OrderProjectInfo;

import java.util.List;

public interface IDecorateAuditView extends BaseView {
    /**
     * 获取列表数据结果
     *
     * @param isRefresh
     * @param response
     */
    void requestDataResult(boolean isRefresh, DecorateAuditEntity response);

    /**
     * 请求项目列表结果
     *
     * @param list
     */
    void requestProjectConditionResult(List<OrderProjectInfo> list);
}
