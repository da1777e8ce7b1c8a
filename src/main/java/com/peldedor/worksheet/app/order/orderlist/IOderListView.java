/*
 * Callbacks the order-list screen receives from its presenter: a page of orders, marked as refresh
 * or append, and the filter options.
 */
package com.peldedor.worksheet.app.order.orderlist;

import com.cg.baseproject.base.BaseView;
import com.peldedor.worksheet.app.order.common.model.ConditionEnt;
import com.peldedor.worksheet.app.order.common.model.KfOrderEnt;

interface IOderListView extends BaseView {
    void requestOrderListResult(boolean isRefresh, KfOrderEnt ent);

    void requestConditionResult(ConditionEnt ent);
}
