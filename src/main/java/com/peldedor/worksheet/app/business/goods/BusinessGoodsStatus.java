/*
 * Lists the merchant goods states, each pairing a numeric code from 0 to 4 with a display label.
 */
package com.peldedor.worksheet.app.business.goods;

/**
 * @des 商家商品状态枚举
 */


public enum BusinessGoodsStatus {

    /**
     * Codes follow declaration order, so each constant's code equals its ordinal().
     */
    DQR(0, "待确认"),
    DHX(1, "待核销"),
    YHX(2, "已核销"),
    YGQ(3, "已过期"),
    YTH(4, "已退回");

    /**
     * 状态码
     */
    private int code;
    /**
     * 状态名称
     */
    private String name;

    BusinessGoodsStatus(int code, String name) {
        this.code = code;
        this.name = name;
    }

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
