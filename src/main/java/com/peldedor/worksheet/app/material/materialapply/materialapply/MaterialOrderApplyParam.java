/*
 * Request body for a material apply tied to a work order: MaterialApplyParam's fields plus
 * orderNo, filled by upLoadJson.
 */
package com.peldedor.worksheet.app.material.materialapply.materialapply;

import java.util.List;

public class MaterialOrderApplyParam {

    public String orderNo;

    public String applyRemark;

    public String resourcePath;

    public List<String> imageLocalUrl;
    public String soundLocalUrl;

    public List<MaterialApplyParam.UploadMaterialInfo> materialList;
}
