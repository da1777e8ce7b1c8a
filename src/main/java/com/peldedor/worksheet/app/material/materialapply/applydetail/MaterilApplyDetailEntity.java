/*
 * Holds the detail response for one material application. It covers the application itself, its
 * check outcome, its delivery outcome and two material lists. The three nested beans share the
 * same shape: a status code and name, a time, a remark, a user name and a list of attachment URL
 * strings. The fields are public and set only from outside this class.
 */
package com.peldedor.worksheet.app.material.materialapply.applydetail;

import com.peldedor.worksheet.app.material.model.MaterialInfo;

import java.util.List;

public class MaterilApplyDetailEntity {

    public int kfMaterialApplyId;
    public DeliveryInfoBean deliveryInfo;
    public CheckInfoBean checkInfo;
    public ApplyInfoBean applyInfo;
    /**
     * Kept apart from materialList, which belongs to the application itself.
     */
    public List<MaterialInfo> deliveryMaterialList;
    public List<MaterialInfo> materialList;

    /**
     * Delivery stage fields.
     */
    public static class DeliveryInfoBean {

        public int deliveryStatusCode;
        public String deliveryStatusName;
        public long deliveryTime;
        public String deliveryRemark;
        public String deliveryUserName;
        public List<String> deliveryAttachmentsHttpUrl;
    }

    /**
     * Check (audit) stage fields.
     */
    public static class CheckInfoBean {

        public int checkStatusCode;
        public String checkStatusName;
        public long checkTime;
        public String checkRemark;
        public String checkUserName;
        public List<String> checkAttachmentsHttpUrl;
    }

    /**
     * Application stage fields, including the repository and the linked work order number.
     */
    public static class ApplyInfoBean {

        public String repositoryName;
        public int repoApplyTypeCode;
        public String busProjectName;
        public int busProjectId;
        public int orderType;
        public int statusCode;
        public long applyTime;
        public String kfWorkOrderNo;
        public String applyRemark;
        public String applyUserName;
        public List<String> applyAttachmentsHttpUrl;
    }
}
