/*
 * Callback the building detail presenter uses to deliver loaded data; errors arrive through
 * BaseView's dealNetError.
 */
package com.peldedor.worksheet.app.order.buildingmgr.buildingdetail;

import com.cg.baseproject.base.BaseView;

interface IBuildingDetailView  extends BaseView {
    /**
     * 加载数据
     * @param buildingDetailEntity 建筑管理详情
     */
    void requestDataResult(GetBuildingDetailEntity buildingDetailEntity);
}
