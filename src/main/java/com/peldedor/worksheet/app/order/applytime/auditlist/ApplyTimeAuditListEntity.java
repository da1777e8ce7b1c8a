/*
 * Holds one page of the delay audit list response. Each delayList entry becomes one row in the
 * adapter, and the activity opens an entry using its delayId and auditStatusCode.
 */
package com.peldedor.worksheet.app.order.applytime.auditlist;

import java.util.List;

public class ApplyTimeAuditListEntity {

    public long page;
    public List<DelayListBean> delayList;

    public static class DelayListBean {

        public int delayId;
        public String orderNo;
        public String busProjectName;
        public String location;
        public String taskDesc;
        public String payNo;
        public String operateName;
        public long operateTime;
        public long delayTime;
        public int auditStatusCode;
        public long auditTime;
        public String remark;
    }
}
