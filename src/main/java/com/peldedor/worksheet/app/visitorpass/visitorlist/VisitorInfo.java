/*
 * One row of the access record list: a subset of the detail record's fields, enough for the list
 * item and the detail lookup id.
 */
package com.peldedor.worksheet.app.visitorpass.visitorlist;

public class VisitorInfo {

    public int guestAccessId;
    public String guestAccessResult;
    public int guestAccessResultCode;
    public String guestName;
    public String guestMobile;
    public long licensesEffectBeginDate;
    public long licensesEffectEndDate;
    public long operateTime;
    public String operateUserName;
    public String accessRemark;
}
