/*
 * Callback the back presenter uses to report a submit outcome.
 */
package com.peldedor.worksheet.app.business.goods.back;

import com.cg.baseproject.base.BaseView;

/**
 * 批量退款
 */
interface IBusinessGoodsBackView extends BaseView {
    void submitResult(boolean data);
}
