/*
 * Visitor pass record loaded from the server and passed between screens; Serializable so it can be
 * placed in an intent. The activity compares the begin and end dates with System.currentTimeMillis
 * and shows the access and limit counts as "n/m". It treats licensesEffectFlag 0 as invalid.
 */
package com.peldedor.worksheet.app.visitorpass.passresult;

import java.io.Serializable;

public class VisitorPassInfo implements Serializable {

    public long guestLicensesId;
    public long licensesIdentity;
    public long licensesCreateTime;
    public int busProjectId;
    public String busBuildingRoomName;
    public String busPersonName;
    public String busPersonMobile;
    public String guestName;
    public String guestMobile;
    public String guestCarNo;
    public String guestVisitReason;
    public long licensesEffectBeginDate;
    public long licensesEffectEndDate;
    public String licensesRemark;
    public int licensesAccessNum;
    public int licensesLimitNum;
    public int licensesEffectFlag;
    public String licensesEffectFailRemark;
}
