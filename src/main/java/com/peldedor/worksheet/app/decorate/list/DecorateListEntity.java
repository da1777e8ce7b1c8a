/*
 * Response body for one page of the decoration list. It carries per-status totals for the tab
 * titles and the records on that page.
 */
package com.peldedor.worksheet.app.decorate.list;

import java.util.List;

public class DecorateListEntity {

    /**
     * May be null, in which case the activity leaves the tab titles unchanged.
     */
    public AppDecorateNumBean appDecorateNum;
    /**
     * If null or empty, the activity shows the empty view.
     */
    public List<DecorateInfoListBean> decorateInfoList;

    public static class AppDecorateNumBean {

        /**
         * Shown in the titles of tabs 0, 1 and 2 respectively.
         */
        public int totalNum;
        public int decorationNum;
        public int completedNum;

    }

    public static class DecorateInfoListBean {

        public String busProjectName;
        public String busBuildingRoomId;
        public String busBuildingRoomName;
        /**
         * Sent to the detail screen when a row is tapped.
         */
        public String decorateId;
        public String decorateTypeCode;
        public String beginTime;
        public String decorateTypeCodeName;
        public String expectFinishTime;
        /**
         * Compared with the ZXZ and YWC codes to pick the badge and the finish time.
         */
        public String decorateStatusCode;
        public String decorateCompany;
        public String decorateCompanyContact;
        public String decorateCompanyContactMobile;
        public String factFinishTime;
    }
}
