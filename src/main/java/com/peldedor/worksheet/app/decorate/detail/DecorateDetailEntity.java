/*
 * Holds the detail response in three parts: the decoration record read by the activity's header,
 * the optional completion info, and the list of patrol records drawn by DecorateDetailAdapter. The
 * activity checks busDecorationManager and appDecorateCompleteInfo for null separately, so either
 * may be absent.
 */
package com.peldedor.worksheet.app.decorate.detail;

import com.peldedor.worksheet.common.model.bean.FileBean;

import java.io.Serializable;
import java.util.List;

public class DecorateDetailEntity implements Serializable {
    public BusDecorationManagerBean busDecorationManager;
    public AppDecorateCompleteInfo appDecorateCompleteInfo;
    public List<DataBean> data;

    public static class BusDecorationManagerBean implements Serializable {

        public String id;
        public String decorateId;
        public String decMakeName;
        /**
         * An int, so it is 0 unless set; 0 together with status ZXZ is what makes the activity
         * show the add button.
         */
        public int decManagerFlags;
        public String decManagerName;
        public String busBuildingRoomId;
        public String busBuildingRoomName;
        public String decorateTypeCode;
        public String decorateTypeCodeName;
        public String decorateStatusCode;
        public String decorateCompany;
        public String decorateCompanyContact;
        public String decorateCompanyContactMobile;
        public String decorateRemark;
        public String beginTime;
        public String expectFinishTime;
        /**
         * Not read by the activity, which shows factFinishTime from AppDecorateCompleteInfo
         * instead.
         */
        public String factFinishTime;
        // 装修效果图
        public List<FileBean> decorateDesignNoList;

    }

    public static class AppDecorateCompleteInfo implements Serializable {
        public String factFinishTime;
        public String beginTime;
        public String expectFinishTime;
        public String decorateCompleteRemark;
        public String createUserName;
        public List<FileBean> attachmentNoList;
    }

    public static class DataBean implements Serializable{

        public String patrolStatusCode; // 记录状态(0 正常   1 异常)
        public String inspectionUser; // 巡查人员
        public String patrolRemark;  // 巡查备注
        public String createTime;  // 上传时间
        /**
         * Attachments of one patrol record; the adapter does not display them.
         */
        public List<FileBean> attachmentNoList;
    }
}
