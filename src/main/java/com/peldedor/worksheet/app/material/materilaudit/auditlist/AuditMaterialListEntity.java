/*
 * Response of the audit-list request: one page of requests plus per-state counts that label the
 * tabs, where the summary may be absent.
 */
package com.peldedor.worksheet.app.material.materilaudit.auditlist;

import java.util.List;

public class AuditMaterialListEntity {
    public SummaryInfo summaryInfo;
    public List<AuditMaterialListInfo> materialApplyList;

    public static class SummaryInfo {
        public int passCount;
        public int toCheckCount;
        public int notPassCount;
    }
}
