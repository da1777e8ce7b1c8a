/*
 * Plain holder for the audit detail response: one bean holds the decoration record and one holds
 * the audit check information. Either may be null, and DecorateAuditDetailActivity reads both
 * field by field.
 */
package com.peldedor.worksheet.app.decorate.audit.detail;

import com.peldedor.worksheet.common.model.bean.FileBean;

import java.util.List;

public class DecorateAuditDetailEntity {
    public BusDecorationManagerBean busDecorationManager;
    public AppDecorateCheckInfoVoBean appDecorateCheckInfoVo;

    public static class BusDecorationManagerBean {
        public String id;
        public String decorateStatusCode;
        public String decorateTypeCode;
        public String decorateTypeCodeName;
        public String decorateCompany;
        public String decorateCompanyContact;
        public String decorateCompanyContactMobile;
        public String decorateRemark;
        public String beginTime;
        public String expectFinishTime;
        public String factFinishTime;
        public String decManagerName;
        public String busBuildingRoomId;
        public String busBuildingRoomName;
        public String checkStatusCode;
        /**
         * Design files shown in revPic; the activity treats null and empty the same way and sets
         * no adapter for either.
         */
        public List<FileBean> decorateDesignNoList;

    }

    public static class AppDecorateCheckInfoVoBean {
        public String checkStatusCode;
        public String checkUserName;
        public String checkTime;
        public String checkRemark;
        /**
         * Audit attachments for revAttach, handled the same way as the design file list.
         */
        public List<FileBean> attachmentNoList;

    }
}
