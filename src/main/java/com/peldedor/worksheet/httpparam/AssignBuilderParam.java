package com.peldedor.worksheet.httpparam;

import java.util.List;

/**
 * 指派承建商
 */
public class AssignBuilderParam {
//    A) "orderNo": "string", //工单编号
//    B) "busContractorId": "10",//指派的承建商id
//    C) "scheduleTime": "datetime", //预约时间
//    D) "contractorSendRemark": "string", //备注
//    E) "resourcePath": "string", //录音资源路径
//    F) "imageLocalUrl":[
//    G) "string"]//上传的图片地址

    public String orderNo;
    /**
     * Despite the sample above, these fields are typed: busContractorId is an int, and
     * scheduleTime is a long number rather than a datetime string.
     */
    public int busContractorId;
    public long scheduleTime;
    public String contractorSendRemark;
    public String resourcePath;
    public List<String> imageLocalUrl;
}
