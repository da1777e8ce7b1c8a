/*
 * The order's current handler, by id and name, plus the organizations whose users can be picked,
 * each Organ holding its own user list.
 */
package com.peldedor.worksheet.app.order.common.model;

import com.peldedor.worksheet.app.backlog.entity.Organ;

import java.util.List;

/**
 * 工单当前处理人及可选人员
 */
public class OperateUser {

    private int operateUserId;
    private String operateUserName;
    private List<Organ> organList;

    public int getOperateUserId() {
        return operateUserId;
    }

    public String getOperateUserName() {
        return operateUserName;
    }

    public List<Organ> getOrganList() {
        return organList;
    }
}
