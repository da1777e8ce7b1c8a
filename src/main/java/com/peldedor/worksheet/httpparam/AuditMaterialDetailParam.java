/*
 * Wraps the single material apply id needed to request one audit detail.
 */
package com.peldedor.worksheet.httpparam;

/**
 * 审核详情
 */
public class AuditMaterialDetailParam {
    public long kfMaterialApplyId;

    public AuditMaterialDetailParam(long kfMaterialApplyId) {
        this.kfMaterialApplyId = kfMaterialApplyId;
    }
}
