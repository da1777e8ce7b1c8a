/*
 * Carries the time-extension detail that the presenter hands to the screen. It holds the work
 * order summary, a status code that picks which bottom section is shown, the extension request and
 * the audit result, all as public-field beans.
 */
package com.peldedor.worksheet.app.order.applytime.detail;

import java.util.List;

public class ApplyTimeDetailEntity {

    public WorkOrderInfoBean workOrderInfo;
    /**
     * The value 1251 makes the detail screen show the pass/reject buttons. Any other value shows
     * the audit result section instead.
     */
    public int auditStatusCode;
    public KfWorkOrderDelayVOBean kfWorkOrderDelayVO;
    public KfWorkOrderDelayAuditVOBean kfWorkOrderDelayAuditVO;

    public static class WorkOrderInfoBean {

        public String kfWorkOrderNo;
        public String createTime;
        public String location;
        public String taskDesc;
        public String lastFinishTime;
        public String scheduleTime;
        public String taskRemark;
    }

    public static class KfWorkOrderDelayVOBean {

        public String operateName;
        public long operateTime;
        /**
         * This is the requested new time. The detail screen formats it with
         * DateUtils.getDetailTime, like the other long time fields.
         */
        public long delayTime;
        public String remark;
        public List<String> fileList;
    }

    public static class KfWorkOrderDelayAuditVOBean {

        public String auditUserName;
        public String remark;
        public long auditUserId;
        public long auditTime;
        public String auditResult;
        public List<String> fileList;
    }
}
