/*
 * Request body for an access submission, built by EPassPresenter.submitResult and wrapped in
 * BaseHttpParam; its fields are private and only set by the constructor.
 */
package com.peldedor.worksheet.app.virus.epass.pass;

public class SubmitPassParam {
    private int olpPermitId;
    private int accessTypeCode;//办理类型 676 或 677
    private int accessDirectionCode; //进出的类型   671 进， 672 出
    /**
     * Holds the selected reasons, already joined with 、 by submitResult.
     */
    private String accessReason;
    private String accessTemperature;// string类型 温度
    /**
     * Sent as a string id of the chosen temperature section.
     */
    private String olpTemperatureSectionId;
    private String accessRemark;

    public SubmitPassParam(int olpPermitId, int accessTypeCode, int accessDirectionCode, String accessReason, String accessTemperature, String olpTemperatureSectionId, String accessRemark) {
        this.olpPermitId = olpPermitId;
        this.accessTypeCode = accessTypeCode;
        this.accessDirectionCode = accessDirectionCode;
        this.accessReason = accessReason;
        this.accessTemperature = accessTemperature;
        this.olpTemperatureSectionId = olpTemperatureSectionId;
        this.accessRemark = accessRemark;
    }
}
