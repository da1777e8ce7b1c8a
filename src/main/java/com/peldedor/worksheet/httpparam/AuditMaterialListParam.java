/*
 * Holds a check status code and page number for fetching one page of the material requisition
 * list.
 */
package com.peldedor.worksheet.httpparam;

/**
 * 获取领料单列表
 */
public class AuditMaterialListParam {
    public int  checkStatusCode;
    public int page;

    public AuditMaterialListParam(int checkStatusCode, int page) {
        this.checkStatusCode = checkStatusCode;
        this.page = page;
    }
}
