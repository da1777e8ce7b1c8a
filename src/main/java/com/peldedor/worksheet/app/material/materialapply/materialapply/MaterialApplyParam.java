/*
 * Request body for a material apply not tied to a work order, filled by the presenter's
 * upLoadJson.
 */
package com.peldedor.worksheet.app.material.materialapply.materialapply;

import java.util.List;

public class MaterialApplyParam {

    public String applyRemark;

    public String resourcePath;

    public List<String> imageLocalUrl;
    public String soundLocalUrl;

    public List<UploadMaterialInfo> materialList;

    /**
     * One entry per adapter row, copied by getMaterial and checked by the presenter before upload.
     */
    public static class UploadMaterialInfo {

        //物料Id
        public int materialId;
        //物料申请数量
        public String deliveryCount;
        //出库类型
        public long deliveryTypeCode;

        //预计归还时间 Long型
        public long lendEntryPredictTime;
    }
}
