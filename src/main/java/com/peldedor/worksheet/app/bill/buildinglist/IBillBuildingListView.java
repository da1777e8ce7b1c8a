/*
 * Callback through which the building list presenter delivers its summary.
 */
package com.peldedor.worksheet.app.bill.buildinglist;

import com.cg.baseproject.base.BaseView;

public interface IBillBuildingListView extends BaseView {
    void requestDataResult(BillBuildingInfo buildingInfo);
}
