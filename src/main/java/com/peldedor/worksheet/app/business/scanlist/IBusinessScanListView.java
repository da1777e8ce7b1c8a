/*
 * View callbacks the scan list presenter uses to deliver a page of rows and a submit result.
 */
package com.peldedor.worksheet.app.business.scanlist;

import com.cg.baseproject.base.BaseView;

interface IBusinessScanListView extends BaseView {
    void requestDataResult(boolean isRefresh, BusinessListEntity data);
    void submitGoodsResult(boolean b);
}
