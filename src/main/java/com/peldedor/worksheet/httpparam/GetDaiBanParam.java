/*
 * Holds a project id plus the last-update times of device inspection tasks and after-sales orders,
 * both long values set through the constructor.
 */
package com.peldedor.worksheet.httpparam;

public class GetDaiBanParam {
    public int projectId;          //项目id
    public long eiTaskUpdateTime; // 获取设备巡检任务上次更新数据的时间
    public long kfOrderUpdateTime; // 获取售后服务申请上次更新数据的时间

    public GetDaiBanParam(int projectId, long eiTaskUpdateTime, long kfOrderUpdateTime) {
        this.projectId = projectId;
        this.eiTaskUpdateTime = eiTaskUpdateTime;
        this.kfOrderUpdateTime = kfOrderUpdateTime;
    }
}
