/*
 * Request body that names the delay whose detail is fetched.
 */
package com.peldedor.worksheet.app.order.applytime.detail;

public class GetAuditApplyDetailParam {

    public int delayId;

    public GetAuditApplyDetailParam(int delayId) {
        this.delayId = delayId;
    }
}
