/*
 * Response for one page of applications: the page's rows plus per-status counts that the activity
 * shows in its tab labels.
 */
package com.peldedor.worksheet.app.material.materialapply.applylist;

import java.util.List;

public class MaterialApplyListEntity {

    /**
     * May be null, and the activity then leaves the tab labels unchanged.
     */
    public StatusCountBean statusCount;
    public List<MaterialApplyListBean> materialApplyList;

    public static class StatusCountBean {

        /**
         * status1097 fills the first tab's count, status1107 the second, and statusCount the
         * third.
         */
        public int status1097;
        public int status1107;
        public int statusCount;
    }

    /**
     * One row. The adapter reads repoApplyTypeCode, statusCode and statusName, and the activity
     * reads kfMaterialApplyId when the row is tapped.
     */
    public static class MaterialApplyListBean {

        public int kfMaterialApplyId;
        public long applyTime;
        public String applyName;
        public String kfCustomOrderNo;
        public String repositoryName;
        public String materialInfo;
        public String applyRemark;
        public int repoApplyTypeCode;
        public int statusCode;
        public String statusName;
        public String applyUserName;
    }
}
