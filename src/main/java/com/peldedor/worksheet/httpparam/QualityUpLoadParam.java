/*
 * Upload body for quality-check items with a project id, an update time and a resource path. It
 * has no constructor, so unset fields keep their defaults of 0 or null.
 */
package com.peldedor.worksheet.httpparam;

import com.peldedor.worksheet.app.quality.common.bean.QualityUpLoadBean;

import java.util.List;

public class QualityUpLoadParam {
    public int busProjectId;
    public long qcTaskUpdateTime;//质检任务最近修改时间
    public String resourcePath;//当有图片上传时才上传
    public List<QualityUpLoadBean> qcTaskCheckItemData;
}
