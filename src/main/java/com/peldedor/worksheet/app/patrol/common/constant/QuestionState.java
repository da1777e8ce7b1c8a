/*
 * Pairs each patrol issue state with a fixed numeric id and a display label, read through getId
 * and getName respectively.
 */
package com.peldedor.worksheet.app.patrol.common.constant;

/**
 * 巡逻问题状态（0 为全部，不按状态筛选）
 */
public enum QuestionState {
    ALL(0, "全部"),
    DZG(1191, "待整改"),
    ZGTG(1192, "已整改"),
    ZF(1193, "已作废");

    private int id;
    private String name;

    QuestionState(int id, String name) {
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
