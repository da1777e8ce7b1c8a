/*
 * Plain data holder with public fields and no behaviour, carrying an image URL prefix, a data
 * version timestamp, a project id and four configuration names.
 */
package com.peldedor.worksheet.app.quality.common.bean;

public class QualityDownBean {
    // 我的任务 图片前缀
    public String resourceHttpUrl;
    // 质检类型数据版本
    public long qcTaskUpdateTime;
    // 项目id
    public int busProjectId;
    // 质检类型
    public String qcTaskLocalName;
    // 标准项配置
    public String qcStandardItemLocalName;
    // 检查项配置
    public String qcCheckItemLocalName;
    // 检查内容配置
    public String qcCheckContentLocalName;

}
