/*
 * Stores one check content row under a task, point and check item, with its text, qusitionCount
 * and taskPointExecuteCode.
 */
package com.peldedor.worksheet.app.patrol.common.tab;

import com.cg.baseproject.litepay.crud.LitePalSupport;
import com.cg.baseproject.manager.UserMgr;

import java.io.Serializable;

/**
 * @描述 具体的项目内容表
 */

public class PatrolCheckDescTabInfo extends LitePalSupport implements Serializable {

    public long id;
    public int patTaskId;
    public String checkContentText;
    public int patPointId;
    public int patCheckItemId;
    public int patCheckContentId;
    public int qusitionCount;
    public int taskPointExecuteCode;


    /**
     * uid and projectId are read from UserMgr when the object is constructed, so each row records
     * the user and project current at creation.
     */
    public int uid = UserMgr.getInstance().getUserId();
    public int projectId = UserMgr.getInstance().getProjectId();



}
