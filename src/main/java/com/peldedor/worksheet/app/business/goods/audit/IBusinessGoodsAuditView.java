/*
 * The confirmation presenter reports a finished submission to its screen through this callback.
 */
package com.peldedor.worksheet.app.business.goods.audit;

import com.cg.baseproject.base.BaseView;

interface IBusinessGoodsAuditView extends BaseView {

    void requestDataResult(boolean success);
}
