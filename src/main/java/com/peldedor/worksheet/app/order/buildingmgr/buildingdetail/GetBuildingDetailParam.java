/*
 * Request body for the building detail call; it carries only the order number.
 */
package com.peldedor.worksheet.app.order.buildingmgr.buildingdetail;

public class GetBuildingDetailParam {

    /**
     * orderNo
     */
    public String orderNo;
}
