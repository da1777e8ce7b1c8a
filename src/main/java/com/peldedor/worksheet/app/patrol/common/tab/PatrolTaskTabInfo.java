/*
 * Stores one patrol task: time window, finish time, timeout minutes, status, line and plan names
 * and flags, point counts and task number, stamped with user and project. Unlike the point and
 * check tables, it is not Serializable.
 */
package com.peldedor.worksheet.app.patrol.common.tab;

import com.cg.baseproject.litepay.crud.LitePalSupport;
import com.cg.baseproject.manager.UserMgr;

/**
 * @描述 巡检任务表
 */

public class PatrolTaskTabInfo extends LitePalSupport {


    public long id;
    public long taskBeginTime;
    public long taskEndTime;
    public long taskFinishTime;
    public long taskTimeOutMinute;
    public int taskStatusCode;
    public String patTypeName;
    /**
     * PatrolDetailPresenter finds a task by this column, not by id.
     */
    public int patTaskId;
    public String lineName;
    public int taskPointCount;
    public String lineBeginPointName;
    public String lineEndPointName;
    public int taskPointExecute;
    public boolean lineUseSort;
    public String taskNo;
    public String planName;
    public boolean planPhoto;
    public boolean planScan;


    public int uid = UserMgr.getInstance().getUserId();
    public int projectId = UserMgr.getInstance().getProjectId();

}
