/*
 * One receivable order row in the bill list. The adapter identifies selections by
 * expReceivableOrderId and uses remainingAmount to allow checking and to total.
 */
package com.peldedor.worksheet.app.bill.billlist;

public class BillInfo {

    public int expFeesItemId;
    public String expFeesItemName;
    public int expReceivableOrderId;
    public String receivableAmount;
    public long receivableDate;
    public long receivableBeginDate;
    public long receivableEndDate;
    public String receiptAmount;
    public int receivableStatusCode;
    public String receivableStatusCodeName;
    public double remainingAmount;


}
