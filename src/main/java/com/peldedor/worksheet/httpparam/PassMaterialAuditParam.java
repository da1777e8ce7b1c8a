/*
 * Request body for a material audit decision: the apply id, a status code, an optional remark and
 * resource path, plus local sound and image paths.
 */
package com.peldedor.worksheet.httpparam;

import java.util.List;

/*
{
        "kfMaterialApplyId":35, //申请id(工单详情中的 kfOrderMaterialRequisitionId 字段),
        "checkStatusCode":20,// 20 通过  60拒绝,
        "checkRemark":"审核备注",//非必输,拒绝备注
        "resourcePath":"20200612142233"（当选择了审核图片或声音时，resourcePath不为空）
        }*/
public class PassMaterialAuditParam {
    public long kfMaterialApplyId;
    public int checkStatusCode;
    public String checkRemark;
    public String resourcePath;
    /**
     * soundLocalUrl and imageLocalUrl are not among the keys in the sample above. They are public
     * fields set by the constructor like the rest, and the image list is kept by reference.
     */
    public String soundLocalUrl;
    public List<String> imageLocalUrl;

    public PassMaterialAuditParam(long kfMaterialApplyId, int checkStatusCode, String checkRemark,String resourcePath, String soundLocalUrl, List<String> imageLocalUrl) {
        this.kfMaterialApplyId = kfMaterialApplyId;
        this.checkStatusCode = checkStatusCode;
        this.checkRemark = checkRemark;
        this.resourcePath = resourcePath;
        this.soundLocalUrl = soundLocalUrl;
        this.imageLocalUrl = imageLocalUrl;
    }
}
