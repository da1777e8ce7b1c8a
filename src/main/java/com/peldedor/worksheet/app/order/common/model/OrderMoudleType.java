/*
 * Maps each order type to an integer id and a display name. The ids, 0 and 641 through 646, match
 * the orderType values listed in OrderDetailInfo; for example, HNBX is 641.
 */
package com.peldedor.worksheet.app.order.common.model;

import java.io.Serializable;

public enum OrderMoudleType implements Serializable {
    NORMAL(0, "正常"),
    HNBX(641, "户内报修"),
    HNTS(642, "户内投诉"),
    GQZC(643, "工区自查"),
    SBXJ(644, "设备巡检"),
    ZHXL(645, "综合巡逻"),
    PZHC(646, "品质核查");

    private int id;
    private String name;

    OrderMoudleType(int id, String name) {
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
