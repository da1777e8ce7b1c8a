/*
 * One operation record on an order: type name, operator name, time and content items, all read
 * through getters. The time stays a plain string, and nothing here parses it.
 */
package com.peldedor.worksheet.app.order.common.model;

import com.peldedor.worksheet.app.main.entity.NameValue;

import java.util.List;

/**
 * 工单的一条操作记录：操作类型、操作人、时间及其内容项
 */
public class Operate {

    private String operateTypeName;
    private String operateName;
    private String operateTime;
    private List<NameValue> data;

    public String getOperateTypeName() {
        return operateTypeName;
    }

    public String getOperateName() {
        return operateName;
    }

    public String getOperateTime() {
        return operateTime;
    }

    public List<NameValue> getData() {
        return data;
    }
}
