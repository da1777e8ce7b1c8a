/*
 * Callbacks the bill list presenter uses to deliver page results and filter options.
 */
package com.peldedor.worksheet.app.bill.billlist;

import com.cg.baseproject.base.BaseView;

interface IBillListView extends BaseView {
    void requestDataResult(boolean isRefresh, BillListEntity billListEntity);

    void requestInitDataResult(BillInitEntity billInitEntity);
}
