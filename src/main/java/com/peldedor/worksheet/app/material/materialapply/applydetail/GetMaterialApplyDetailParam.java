/*
 * Holds one apply ID, set only by the constructor and exposed by no getter.
 */
package com.peldedor.worksheet.app.material.materialapply.applydetail;

public class GetMaterialApplyDetailParam {
    private int kfMaterialApplyId;// 申请ID

    public GetMaterialApplyDetailParam(int kfMaterialApplyId) {
        this.kfMaterialApplyId = kfMaterialApplyId;
    }
}
