/*
 * Public name and value holder with a dataType flag that tells readers how to treat value.
 */
package com.peldedor.worksheet.app.main.entity;

/**
 * 名称-值对：筛选条件的选项，或工单操作记录的一项内容
 */
public class NameValue {

    public String name;
    public String value;
    /**
     * 1 表示 value 为图片地址列表
     */
    public int dataType;
}
