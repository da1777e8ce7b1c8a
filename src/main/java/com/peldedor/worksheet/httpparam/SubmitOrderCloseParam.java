/*
 * Request body for closing an order: its number and a remark, both stored as passed.
 */
package com.peldedor.worksheet.httpparam;

public class SubmitOrderCloseParam {
    public String orderNo;
    public String remark;

    public SubmitOrderCloseParam(String orderNo,String remark){
        this.orderNo = orderNo;
        this.remark = remark;
    }
}
