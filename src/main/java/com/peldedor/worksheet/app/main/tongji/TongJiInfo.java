package com.peldedor.worksheet.app.main.tongji;

/**
 * One statistics report row. Tapping it opens httpUrl with reportName as the title.
 */
public class TongJiInfo {
    public String reportName;//名称
    public String reportDescription;//描述
    public String iconName;//图标URL
    public String httpUrl;//http地址
}
