/*
 * Starting data for assigning a responsible person, read through getters only. It holds the
 * current assignee's id and name, the deadline with its edit flag, and the organizations holding
 * the users to choose from. The deadline and the flag use numeric sentinels rather than nullable
 * or boolean types.
 */
package com.peldedor.worksheet.app.order.common.model;

import com.peldedor.worksheet.app.backlog.entity.Organ;

import java.util.List;

/**
 * 指派实施负责人的初始数据
 */
public class PrincipalUserEnt {

    private int principalUserId;
    private String principalUserName;
    /**
     * 处理时限（时间戳），0 为未设置
     */
    private long lastFinishTime;
    /**
     * 是否允许手动调整处理时限，0 不允许
     */
    private int allowChangeTime;
    private List<Organ> organList;

    public int getPrincipalUserId() {
        return principalUserId;
    }

    public String getPrincipalUserName() {
        return principalUserName;
    }

    public long getLastFinishTime() {
        return lastFinishTime;
    }

    public int getAllowChangeTime() {
        return allowChangeTime;
    }

    public List<Organ> getOrganList() {
        return organList;
    }
}
