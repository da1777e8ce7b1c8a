/*
 * Names the building-management modes. Each constant pairs a numeric id, returned by getType, with
 * a display title, and the enum is passed between screens as an Intent extra.
 */
package com.peldedor.worksheet.app.buildingmanager;

import java.io.Serializable;

/**
 * 楼栋类别
 */
public enum BuildingMgrType implements Serializable {
    AHOMEA(101,"一户一档"), // 一户一档
    SELECT_ROOM(103,"选择房产"), // 选择房产
    BILL(102,"账单缴费");

    private int id;
    private String title;

    BuildingMgrType(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public int getType() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
