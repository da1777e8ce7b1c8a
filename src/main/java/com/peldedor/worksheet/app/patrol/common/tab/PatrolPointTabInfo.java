/*
 * Stores one patrol point of a task: identity, name, addresses, position, status, sort order,
 * executor, attachments and kfWorkOrderNo, plus the lock state the detail screen assigns.
 */
package com.peldedor.worksheet.app.patrol.common.tab;

import com.cg.baseproject.litepay.crud.LitePalSupport;
import com.cg.baseproject.manager.UserMgr;

import java.io.Serializable;
import java.util.List;

/**
 * @描述 巡检点的
 */

public class PatrolPointTabInfo extends LitePalSupport implements Serializable {

    public long id;
    public long pointExecuteTime;
    public long pointIdentity;

    public String pointPositionLat;
    public String pointPositionLng;
    public int pointStatusCode;

    /**
     * The detail presenter loads a task's points ordered by this field, highest first.
     */
    public int pointSort;
    public int patPointId;
    public int pointExecuteCode;
    public String pointName;
    public String pointRemark;
    public String pointPositionAddress;
    public String pointAddress;
    public String pointExecutorName;
    public int patTaskId;
    /**
     * PatrolDetailPresenter sets this when sorting applies: 1 for the first to-do point, 2 for
     * every point after it, and 3 or 0 for done or other points before it. PatrolPointAdapter
     * reads it.
     */
    public int isLock;
    public boolean isChange;


    public List<String> kfWorkOrderNo;

    public List<String> pointAttachments;



    public int uid = UserMgr.getInstance().getUserId();
    public int projectId = UserMgr.getInstance().getProjectId();
    
}
