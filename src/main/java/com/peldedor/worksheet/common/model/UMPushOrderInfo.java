/*
 * Push payload model holding an event, a project id, a message string and nested order details.
 */
package com.peldedor.worksheet.common.model;

public class UMPushOrderInfo {
    public String event;
    public long busProjectId;
    public String diffProjectMsg;

    public Data data;

    /**
     * Inner, not static: creating a Data directly needs an enclosing UMPushOrderInfo instance.
     */
    public class Data {
        public int orderType;
        public String kfOrderNo;
        public long kfMaterialApplyId;
    }
}
