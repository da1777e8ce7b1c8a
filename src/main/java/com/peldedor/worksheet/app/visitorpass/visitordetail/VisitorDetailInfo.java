/*
 * Flat holder for one visitor access record as shown on the detail screen. Its public fields are
 * filled from the fetched response, and its times are long values passed to DateUtils.
 */
package com.peldedor.worksheet.app.visitorpass.visitordetail;

public class VisitorDetailInfo {

    public String busBuildingRoomFullName;
    public String busPersonMobile;
    public String busPersonName;
    public int guestAccessId;
    public String guestAccessResult;
    public int guestAccessResultCode;
    public String guestCarNo;
    public String guestMobile;
    public String guestName;
    public String guestVisitReason;
    public long licensesAccessNum;
    public long licensesEffectBeginDate;
    public long licensesEffectEndDate;
    public long licensesLimitNum;
    public String licensesRemark;
    public long operateTime;
    public String operateUserName;
    public String accessRemark;
}
