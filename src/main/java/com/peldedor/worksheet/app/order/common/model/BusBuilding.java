/*
 * Serializable building node that extends TreeNode and carries its name plus floor and room lists.
 * The fields are public, and the getters return the same lists, or null if unset.
 */
package com.peldedor.worksheet.app.order.common.model;

import com.peldedor.worksheet.common.TreeNode;

import java.io.Serializable;
import java.util.List;

/**
 * 楼栋及其楼层、房间；作为面包屑导航的一级节点显示
 */
public class BusBuilding extends TreeNode implements Serializable {

    public String buildingName;
    public List<Floor> floor;
    public List<Room> room;

    public List<Floor> getFloor() {
        return floor;
    }

    public List<Room> getRoom() {
        return room;
    }
}
