/*
 * Carries the filter and page number of a delay audit list request, which the presenter wraps in
 * BaseHttpParam.
 */
package com.peldedor.worksheet.app.order.applytime.auditlist;

public class GetAuditApplyTimeParam {

    /**
     * 1251 待审核
     * 1252 审核通过
     * 1253 审核驳回
     */
    public int auditStatusCode;
    /**
     * number : 1
     * range : 10
     * busProjectId : 0
     */

    public int number;
    public int range;
    public int busProjectId;

    /**
     * The parameter order differs from the field order: the project id comes last.
     */
    public GetAuditApplyTimeParam(int auditStatusCode, int number, int range, int projectId) {
        this.busProjectId = projectId;
        this.auditStatusCode = auditStatusCode;
        this.number = number;
        this.range = range;
    }
}
