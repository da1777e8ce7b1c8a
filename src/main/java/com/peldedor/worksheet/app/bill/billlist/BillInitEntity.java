/*
 * Setup payload for the bill screen: a room summary for the header, the payment QR image URL, and
 * the fee-item and status lists that fill the first two filter spinners.
 */
package com.peldedor.worksheet.app.bill.billlist;

import java.util.List;

public class BillInitEntity {

    public RoomInfoBean roomInfo;
    public String paymentQrImgURL;
    public List<ExpFeesItemListBean> expFeesItemList;
    public List<ReceivableStatusListBean> receivableStatusList;

    public static class RoomInfoBean {

        public int busBuildingRoomId;
        public String busBuildingRoomName;
        public int busProjectId;
        /**
         * These four figures are shown in the header as the current-month receivable and the
         * outstanding totals, with their counts.
         */
        public double currentMonthReceivableAmount;
        public int currentMonthReceivableCount;
        public double remainingAmount;
        public int remainingCount;
    }

    public static class ExpFeesItemListBean {

        public int expFeesItemId;
        public String expFeesItemName;

    }

    public static class ReceivableStatusListBean {

        public int receivableStatusCode;
        public String receivableStatusName;
    }
}
