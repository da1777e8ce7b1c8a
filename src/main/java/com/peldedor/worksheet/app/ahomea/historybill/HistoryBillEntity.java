/*
 * Response holder for history bills grouped by year, each group with its total and its
 * HistoryBillInfo rows.
 */
package com.peldedor.worksheet.app.ahomea.historybill;

import java.util.List;

public class HistoryBillEntity {

    public List<ReceiptYearBean> receiptYear;

    public static class ReceiptYearBean {

        public String receiptYear;
        public String receiptAmountSum;
        public List<HistoryBillInfo> historyOrder;
    }
}
