/*
 * Wraps an order number as a request body; the constructor sets it once.
 */
package com.peldedor.worksheet.app.material.materialapply.materiallist;

public class GetOrderMaterialApplyParam {
    private String orderNo;
    public GetOrderMaterialApplyParam(String orderNo) {
        this.orderNo = orderNo;
    }
}
