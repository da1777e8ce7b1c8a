/*
 * One progress entry with name, count and value strings and an activeFlag.
 */
package com.peldedor.worksheet.app.order.common.model;

public class OrderProgress {
    public String name;
    public String count;
    public String value;
    public int activeFlag; // 0:不选中 1选中
}
