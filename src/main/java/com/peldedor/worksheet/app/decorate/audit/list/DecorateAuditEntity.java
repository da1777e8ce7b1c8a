/*
 * Response model for the audit list request. One page of rows is held in checkInfoList, which may
 * be null or empty.
 */
package com.peldedor.worksheet.app.decorate.audit.list;

import java.util.List;

public class DecorateAuditEntity {


    public List<CheckInfoListBean> checkInfoList;

    public static class CheckInfoListBean {

        /**
         * The row's identifier that the activity passes to the detail screen.
         */
        public String decorateId;
        public String id;
        public String busProjectName;
        public String busBuildingRoomName;
        public String decorateCompany;
        public String decorateCompanyContact;
        public String decorateCompanyContactMobile;
        public String decManagerName;
        public String applyUser;
        public String decorateTypeCode;
        public String decorateTypeCodeName;
        /**
         * The adapter shows "0", "1" and "2" as passed, rejected and pending. Any other value
         * hides the status badge.
         */
        public String checkStatusCode;
        public String createTime;
        public String decorateStatusCode;
        public String decorateInfoId;

    }

}
