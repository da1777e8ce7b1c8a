/*
 * Describes one node of the check-item tab steps on top of TabStepBean: rootFlag tells a check
 * item from a question description, and ids, names, a remark and selection state travel with it.
 */
package com.peldedor.worksheet.common.tab;

import com.cg.baseproject.manager.UserMgr;
import com.peldedor.worksheet.common.model.QuesDescInfo;
import com.peldedor.worksheet.wigget.tabstepview.TabStepBean;

import java.io.Serializable;
import java.util.List;

public class ChecksTabInfo extends TabStepBean implements Serializable {
    public boolean isQuesDesc = false ; //切换一下

    public int rootFlag; // 1：检查项，2 检查项描述
    public long parentId; //父id
    public long quesId;//问题描述id
    public String quesName;//问题描述,
    public String remark;//备注
    public long checkId;//local 检查项id
    public String itemName;//检查项名称
    public int lastFlag; //最后一层
    public List<QuesDescInfo> questionList;//问题描述,
    public String questionListStr;//问题描述,

    public String itemFullName;//检查项全名称

    public boolean selected;//当前选中

    /**
     * Filled by the field initializer from UserMgr.getInstance().getUIdAndProjectId() each time an
     * instance is constructed.
     */
    public long onlyId = UserMgr.getInstance().getUIdAndProjectId();
}
