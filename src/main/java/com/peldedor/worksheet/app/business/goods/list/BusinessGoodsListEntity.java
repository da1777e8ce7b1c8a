/*
 * Serializable response for one page of orders, holding per-status counts and the orders
 * themselves. Being Serializable lets a list of ListBean travel in the "orderIds" intent extra to
 * the back screen.
 */
package com.peldedor.worksheet.app.business.goods.list;

import java.io.Serializable;
import java.util.List;

/**
 * 订单管理列表
 */
public class BusinessGoodsListEntity implements Serializable {

    public OrderNumBean orderNumber;
    public List<ListBean> list;

    /**
     * Counts arrive as strings and are appended to the tab titles as they are.
     */
    public static class OrderNumBean implements Serializable {
        public String toUsedNum;
        public String confirmedNum;
        public String expiredNum;
        public String usedNum;
        public String returnedNum;
    }

    /**
     * orderId is the key for both selection and submission.
     */
    public static class ListBean implements Serializable {
        public String orderId;
        public String equityId;
        public String equityName;
        public String contactPerson;
        public String contactDetails;
        public String reservationTime;
        public String useTime;
        public String useEndTime;
        public String useStartTime;
    }

}
