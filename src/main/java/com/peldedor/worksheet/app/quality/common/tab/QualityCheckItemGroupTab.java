/*
 * Record type that groups the check items of one standard item within a task. QualityCheckAdapter
 * shows standardItemName as a row title and binds checkItemTabs to a nested list. uid and
 * projectId are taken from UserMgr when the object is built.
 */
package com.peldedor.worksheet.app.quality.common.tab;

import com.cg.baseproject.litepay.crud.LitePalSupport;
import com.cg.baseproject.manager.UserMgr;

import java.util.List;

/**
 * 检查项组
 */
public class QualityCheckItemGroupTab extends LitePalSupport {
    public long id;

    // 标准项ID
    public int qcStandardItemId;

    // 标准项名称
    public String standardItemName;

    // 任务ID
    public int qcTaskId;

    // 检查项集合
    public List<QualityCheckItemTab> checkItemTabs;

    // 用户id
    public int uid = UserMgr.getInstance().getUserId();

    // 项目id
    public int projectId = UserMgr.getInstance().getProjectId();
}
