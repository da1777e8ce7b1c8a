/*
 * Holds the optional filters that requestData copies into the bill list query.
 */
package com.peldedor.worksheet.app.bill.billlist;

public class BillSearchBean {
    public String startTime;
    public String endTime;
    public String expFeesItemId;
    public String receivableStatusCode;
}
