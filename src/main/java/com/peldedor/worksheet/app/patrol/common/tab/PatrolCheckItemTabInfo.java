/*
 * Stores one check item of a patrol point within a task, keyed by patTaskId, patPointId and
 * patCheckItemId, and stamped with the current user and project.
 */
package com.peldedor.worksheet.app.patrol.common.tab;

import com.cg.baseproject.litepay.crud.LitePalSupport;
import com.cg.baseproject.manager.UserMgr;

import java.io.Serializable;
import java.util.List;

/**
 * @描述 巡检项目表
 */

public class PatrolCheckItemTabInfo extends LitePalSupport implements Serializable {

    public long id;
    public String checkItemName;
    public int patTaskId;
    public int patPointId;
    public int patCheckItemId;



    public int uid = UserMgr.getInstance().getUserId();
    public int projectId = UserMgr.getInstance().getProjectId();



    /**
     * Holds this item's PatrolCheckDescTabInfo content rows.
     */
    public List<PatrolCheckDescTabInfo> descList;




}
