/*
 * Plain holder for one dropdown entry, with all three values kept as public mutable strings.
 */
package com.peldedor.worksheet.wigget.spinner;

/**
 * 下拉列表的一项：值、名称、数量
 */
public class SpinnerInfo {
    public String id;
    public String name;
    public String count;

    public SpinnerInfo(String id, String name, String count) {
        this.id = id;
        this.name = name;
        this.count = count;
    }
}
