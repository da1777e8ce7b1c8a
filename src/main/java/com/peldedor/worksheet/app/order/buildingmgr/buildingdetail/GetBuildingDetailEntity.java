/*
 * Holds the decoded building detail response: operation history, work-order fields, send-order and
 * contractor sections, flags that decide which controls show, and a list of file strings. It
 * contains no logic, and each nested static class models one section of the response.
 */
package com.peldedor.worksheet.app.order.buildingmgr.buildingdetail;

import com.peldedor.worksheet.app.order.common.model.Operate;

import java.util.List;

public class GetBuildingDetailEntity {
    /**
     * operateList
     */
    public List<Operate> operateList;
    /**
     * workOrderInfo
     */
    public WorkOrderInfoBean workOrderInfo;
    /**
     * sendOrderFlag
     */
    public int sendOrderFlag;
    /**
     * 是否显示完成整改按钮
     */
    public boolean completeFlag;
    /**
     * orderSendInfo
     */
    public OrderSendInfo orderSendInfo;
    /**
     * kfContractorInfo
     */
    public KfContractorInfo kfContractorInfo;
    /**
     * Kept next to completeFlag as another display switch for the detail screen's data.
     */
    public boolean needHourFlag;
    public List<String> fileList;

    /**
     * Contractor section. deductFee, manHour and fee are strings here, matching the string fields
     * of the same names that CompleteParam sends.
     */
    public static class KfContractorInfo {

        public String deductFee;
        /**
         * A long, like lastFinishTime, createTime and OrderSendInfo.scheduleTime.
         * WorkOrderInfoBean.scheduleTime is a String, so the two scheduleTime fields need
         * different handling.
         */
        public long finishTime;
        public String manHour;
        public String fee;
        public String busContractorName;
        public String busUserName;

        /**
         * 责任单位
         */
        public String dutyworkname;
    }

    /**
     * Work-order section. kfWorkOrderNo is the same kind of order number that the completion
     * screen sends back as CompleteParam.kfWorkOrderNo.
     */
    public static class WorkOrderInfoBean {
        public String kfWorkOrderNo;
        /**
         * taskDesc
         */
        public String taskDesc;
        /**
         * taskRemark
         */
        public String taskRemark;
        /**
         * scheduleTime
         */
        public String scheduleTime;
        /**
         * lastFinishTime
         * 最晚完成时间
         */
        public long lastFinishTime;
        /**
         * location
         */
        public String location;
    }

    /**
     * Send-order section. contractorNature is an int code whose values are not defined in this
     * class.
     */
    public static class OrderSendInfo {
        /**
         * contractorNature
         * 负责单位性质
         */
        public int contractorNature;
        /**
         * createTime
         */
        public long createTime;
        /**
         * orderSendPost
         */
        public String orderSendPost;
        /**
         * scheduleTime
         */
        public long scheduleTime;
        /**
         * sendOrderNo
         */
        public String sendOrderNo;
        /**
         * taskDesc
         */
        public String taskDesc;
        /**
         * taskRemark
         */
        public String taskRemark;

    }

}
