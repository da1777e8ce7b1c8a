/*
 * Pairs each decoration status or scope with a code string and a Chinese display label, which are
 * read through getCode and getName.
 */
package com.peldedor.worksheet.app.decorate;

public enum DecorateListEnum {
    SHZ("5291", "审核中"),
    ZXZ("5292", "装修中"),
    YWC("5293", "装修完毕"),
    YTH("5294", "已退回"),

    ALL("5281", "全部装修"),
    PART("5282", "部分装修");

    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    DecorateListEnum(String code, String name) {
        this.code = code;
        this.name = name;
    }
}
