/*
 * Request body holding a project id, a list of building part ids and an order number. Its field
 * names mirror the keys in the sample JSON comment below.
 */
package com.peldedor.worksheet.httpparam;

import java.util.List;

public class GetQuesDescParam {
    /*"busProjectId":12,
            "busBuildingPartId":[1,2,3],
            "orderNo":"WB011202004120350075284"*/
    public long busProjectId;
    public List<Integer> busBuildingPartId;
    public String orderNo;

    /**
     * The list is stored by reference, not copied, so later changes by the caller show through
     * here.
     */
    public GetQuesDescParam(long busProjectId, List<Integer> busBuildingPartId, String orderNo) {
        this.busProjectId = busProjectId ;
        this.busBuildingPartId = busBuildingPartId;
        this.orderNo = orderNo;
    }
}
