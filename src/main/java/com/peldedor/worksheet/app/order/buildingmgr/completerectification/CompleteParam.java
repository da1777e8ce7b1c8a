/*
 * Request body for completing a rectification. CompleteActivity sets every field except imageList
 * and resourcePath and passes the photos separately.
 */
package com.peldedor.worksheet.app.order.buildingmgr.completerectification;

import java.util.List;

public class CompleteParam {

    public String fee;
    public String deductFee;
    public String manHour;
    public String busUserId;
    public String remark;
    public int dutyBusContractorId;
    public String kfWorkOrderNo;

    public List<String> imageList;
    public String resourcePath;
}
