/*
 * Request body carrying a single order number, stored as passed.
 */
package com.peldedor.worksheet.httpparam;

//"orderNo":"WB011202003250351333699",  //当前工单号
public class OrderDetailParam {
    public String orderNo;

    public OrderDetailParam(String orderNo){
        this.orderNo = orderNo;
    }
}
