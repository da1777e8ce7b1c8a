/*
 * Holds an order number, a busUserId and a remark, all given to the constructor in that order.
 */
package com.peldedor.worksheet.httpparam;

public class ChangePeopleParam {
    public ChangePeopleParam(String orderNo, int busUserId, String remark) {
        this.orderNo = orderNo;
        this.busUserId = busUserId;
        this.remark = remark;
    }

    public String orderNo;
    public int busUserId;
    public String remark;
}
