/*
 * Serializable record extending LitePalSupport for one check item of a quality task.
 * QualityCheckItemAdapter decides what each row shows from three fields. checkItemStatusCode is
 * compared with QualityCheckState.DONE, isChange selects the re-score path, and a positive
 * checkItemScore turns the score box into a plain label. uid and projectId are filled from UserMgr
 * at construction.
 */
package com.peldedor.worksheet.app.quality.common.tab;

import com.cg.baseproject.litepay.crud.LitePalSupport;
import com.cg.baseproject.manager.UserMgr;

import java.io.Serializable;
import java.util.List;

/**
 * 检查项
 */
public class QualityCheckItemTab extends LitePalSupport implements Serializable {
    public long id;
    // 质检任务ID
    public int qcTaskId;

    /**
     * Standard item id; QualityCheckAdapter passes it with qcTaskId and qcCheckItemId to the score
     * and result screens.
     */
    public int qcStandardItemId;

    // 检查项ID
    public int qcCheckItemId;

    // 检查项状态
    public int checkItemStatusCode;

    // 检查项得分
    public double checkItemScore;

    // 检查项描述
    public String checkItemRemark;

    // 检查项名称
    public String checkItemName;

    // 检查项附件
    public List<String> checkItemAttachments;

    // 检查项-实施人
    public String checkItemExecutorName;

    // 检查项- 检查日期
    public long checkItemExecuteTime;

    public boolean checkItemPhotoFlag;

    // 检查项-最高分
    public double checkItemMaxScore;

    // 检查项关联工单编号list
    public List<String> kfWorkOrderNo;

    // 检查项检查内容
    public List<QualityCheckDescTab> checkDescList;

    // 检查项检查附件
    public List<String> checkItemCheckAttachments;

    // 重置点制状态 临时记录
    public boolean isChange;

    // 用户id
    public int uid = UserMgr.getInstance().getUserId();

    // 项目id
    public int projectId = UserMgr.getInstance().getProjectId();
}
