/*
 * Record type extending LitePalSupport for one check-content description, tied to its check item
 * through qcCheckItemId. Each new instance fills uid and projectId from UserMgr when it is
 * constructed.
 */
package com.peldedor.worksheet.app.quality.common.tab;

import com.cg.baseproject.litepay.crud.LitePalSupport;
import com.cg.baseproject.manager.UserMgr;

import java.io.Serializable;

/**
 * 检查内容描述
 */
public class QualityCheckDescTab extends LitePalSupport implements Serializable {
    public long id;
    // 检查内容id
    public int qcCheckContentId;

    // 检查项id
    public int qcCheckItemId;

    // 检查内容描述
    public String checkContentText;

    // 用户id
    public int uid = UserMgr.getInstance().getUserId();

    // 项目id
    public int projectId = UserMgr.getInstance().getProjectId();
}
