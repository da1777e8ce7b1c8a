/*
 * Request body for the audit call, filled in by the activity and the presenter before submission.
 */
package com.peldedor.worksheet.app.decorate.audit.audit;

import java.util.List;

public class DecorateAuditOprateParam {
    public String decorateId;//装修id
    public int checkStatusCode;//审核状态：0审核通过，1审核驳回
    public String checkRemark;//审核备注
    public String resourcePath;//上传的资源返回的地址
    public List<String> imageLocalUrl;//图片名
}
