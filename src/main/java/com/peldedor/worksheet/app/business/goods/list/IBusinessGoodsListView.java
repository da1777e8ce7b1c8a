/*
 * Callbacks from BusinessGoodsListPresenter: page results with their refresh flag, and the outcome
 * of a single-order submit.
 */
package com.peldedor.worksheet.app.business.goods.list;

import com.cg.baseproject.base.BaseView;

interface IBusinessGoodsListView extends BaseView {
    void requestDataResult(boolean isRefesh, BusinessGoodsListEntity data);
    void submitOrderResult(boolean isRefesh);
}
