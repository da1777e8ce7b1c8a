/*
 * Holds the material application detail response: the application id, nested application info,
 * optional check info and the material list. All of these are public fields, read directly by
 * AuditMaterialDetailActivity.
 */
package com.peldedor.worksheet.app.material.materilaudit.detail;

import com.peldedor.worksheet.app.material.model.MaterialInfo;

import java.util.List;

public class AuditMaterialDetailInfo {
    public long kfMaterialApplyId;                          //材料申请id
    public ApplyInfo applyInfo;                            //申请信息
    public CheckInfo checkInfo;                            //审核信息
    public List<MaterialInfo> materialList;          //物料列表

    /**
     * busProjectId is compared with the user's current project before the order detail opens.
     * statusCode compared with AuditState.Audit chooses between the audit buttons and the result
     * block.
     */
    public static class ApplyInfo {
        public int busProjectId;                 // 项目ID
        public String busProjectName;            // 项目名称
        public int orderType;                       // 工单类型
        public String repositoryName;
        public String applyRemark;
        /**
         * The activity shows the order icon and row only when this equals 697.
         */
        public int repoApplyTypeCode;        //申请类型编码
        public String statusName;             //申请状态名称
        public int statusCode;                //申请状态编码
        public String kfWorkOrderNo;                 //工单编号
        /**
         * Read as a long by DateUtils.getDetailTime for display.
         */
        public long applyTime;                      //申请时间
        public String applyUserName;                 //申请人
        public List<String> applyAttachmentsHttpUrl;        //申请图片列表
    }

    //审核信息
    public static class CheckInfo {
        public String checkStatusName;                //审核状态名称
        public long checkTime;                       //审核时间
        public String checkUserName;                  //审核人
        public String checkRemark;                   //审核备注
        public List<String> checkAttachmentsHttpUrl;         //审核图片列表
        /**
         * Compared with AuditState ids. Equal to Audit means the audit block is not filled; pass
         * and not pass pick a blue or red result color.
         */
        public int checkStatusCode;               //审核状态编码

    }
}
