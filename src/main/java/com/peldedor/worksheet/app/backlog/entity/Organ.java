/*
 * Serializable organization with a public id and name and the users under it. MyProejctEnt,
 * OperateUser and PrincipalUserEnt hold lists of it so people can be offered grouped by
 * organization. The no-argument constructor leaves every field at its default, so userList is null
 * until set.
 */
package com.peldedor.worksheet.app.backlog.entity;

import com.peldedor.worksheet.app.order.common.model.BusUser;

import java.io.Serializable;
import java.util.List;

/**
 * 组织（部门）及其下的人员，选择人员时按组织分组显示
 */
public class Organ implements Serializable {

    public int id;
    public String name;
    public List<BusUser> userList;

    public Organ() {
    }

    public Organ(int id, String name, List<BusUser> userList) {
        this.id = id;
        this.name = name;
        this.userList = userList;
    }

    public String getName() {
        return name;
    }

    public List<BusUser> getUserList() {
        return userList;
    }
}
