/*
 * Response body of the contact-condition request, handed unchanged to the view.
 */
package com.peldedor.worksheet.app.order.connectuser;

/**
 * 联系客户页的初始数据：工单的联系人及其电话
 */
public class ConnectUserEntity {
    public String userName;
    public String userMobile;
}
