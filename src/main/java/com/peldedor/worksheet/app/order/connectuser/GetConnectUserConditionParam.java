/*
 * Carries the order number whose contact data the condition request loads.
 */
package com.peldedor.worksheet.app.order.connectuser;

/**
 * 联系客户页的初始数据请求参数
 */
public class GetConnectUserConditionParam {
    public String orderNo;

    public GetConnectUserConditionParam(String orderNo) {
        this.orderNo = orderNo;
    }
}
