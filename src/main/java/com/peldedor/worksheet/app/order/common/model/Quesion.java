/*
 * A public question id plus a remark that has a setter but no getter.
 */
package com.peldedor.worksheet.app.order.common.model;

/**
 * 问题分类下选中的问题描述及其备注
 */
public class Quesion {

    public long id;
    private String remark;

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
