/*
 * Callback the presenter uses to deliver a loaded HistoryBillEntity.
 */
package com.peldedor.worksheet.app.ahomea.historybill;

import com.cg.baseproject.base.BaseView;

interface IHistoryBillView extends BaseView {
    void requestDataResult(HistoryBillEntity entity);
}
