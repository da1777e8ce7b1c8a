package com.peldedor.worksheet.app.patrol.common.bean;

/**
 * 巡检模块 持久化上传项目号 巡检任务更新时间 保存为本地记录
 */

public class MoudleUpDataTimePersionInfo {


    /**
     * busProjectId : 1
     * patTaskUpdateTime : 1563613843764
     * qcTaskUpdateTime : 1563613843764
     */

    public int busProjectId;
    /**
     * Millisecond timestamps, kept separately for patrol tasks and qc tasks.
     */
    public long patTaskUpdateTime;
    public long qcTaskUpdateTime;

}
