/*
 * One history bill row. Its three dates are long timestamps that MonthBillAdapter formats.
 */
package com.peldedor.worksheet.app.ahomea.historybill;

public class HistoryBillInfo {

    public String feesItemName;
    public String receiptAmount;
    public long receiptData;
    public long receivableBeginDate;
    public long receivableEndDate;
}
