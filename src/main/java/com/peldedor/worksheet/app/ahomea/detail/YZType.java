/*
 * Role of a person in a room. Each constant carries a numeric id, returned by getId, and a display
 * label, returned by getName.
 */
package com.peldedor.worksheet.app.ahomea.detail;

/**
 * 房间人员的身份
 */
public enum YZType {
    YZ(1, "业主"),
    FAMILY(2, "家属"),
    TENANTS(3, "租户");

    private int id;
    private String name;

    YZType(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
