/*
 * Plain data holder for uploading one check item's result: its task, standard item and check item
 * ids, score and remark, the marked point's coordinates and address, linked work order numbers and
 * image paths.
 */
package com.peldedor.worksheet.app.quality.common.bean;

import java.util.List;

public class QualityUpLoadBean {
    // 任务id
    public int qcTaskId;

    // 标准项id
    public int qcStandardItemId;

    // 检查项id;
    public int qcCheckItemId;

    // 检查项得分
    public double checkItemScore;

    // 检查项描述
    public String checkItemRemark;

    // 任务打点位置localX坐标
    public double taskPointPositionLat;

    // 任务打点位置localY坐标
    public double taskPointPositionLng;

    // 任务打点位置文字描述
    public String taskPointPositionAddress;

    // 关联工单编号的集合
    public List<String> kfWorkOrderNo;

    // 检查项目的照片集合 （注：提交的是图片路径，就是服务器路径，不是http的）
    public List<String> imageLocalUrl;
}
