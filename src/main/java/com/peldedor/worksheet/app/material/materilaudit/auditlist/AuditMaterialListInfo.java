/*
 * One material request as returned in the audit list. Times are long values formatted for display,
 * and checkStatusCode is compared against AuditState ids.
 */
package com.peldedor.worksheet.app.material.materilaudit.auditlist;

public class AuditMaterialListInfo {
    public String applyName;
    public String repositoryName;
    public long applyTime;
    public long checkTime;
    public String kfWorkOrderNo;
    public String applyRemark;
    public String materialInfo;
    public String checkName;
    public long kfMaterialApplyId;
    public String applyUserName;
    public int checkStatusCode;
    public int repoApplyTypeCode;
}
