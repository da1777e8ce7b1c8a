/*
 * Request body for one builder audit submission: BuilderAuditActivity fills it from the form, and
 * BuilderAuditPresenter adds the uploaded image names and resource path before sending it.
 */
package com.peldedor.worksheet.app.order.buildingmgr.buildingaudit;

import java.util.List;

public class AuditBuilderParam {

    /**
     * 责任承包商id
     */
    public int dutyBusContractorId;
    /**
     * 扣除金额
     */
    public String deductFee;
    /**
     * 审核状态，13：退回，14：通过
     */
    public int reviewStatus;
    public String orderNo;
    /**
     * 审核备注
     */
    public String reviewRemark;
    /**
     * 图片文件列表
     */
    public List<String> imageList;
    public String resourcePath;
}
