/*
 * Response model for a return-trip registration, which WorkBackDetailActivity reads to fill the
 * detail screen; its nested person list feeds SXRYAdapter.
 */
package com.peldedor.worksheet.app.virus.workback.detail;

import java.util.List;

public class WorkBackDetailInfo {

    public String busProjectName;
    public String busBuildingRoomFullName;
    public int rurrRegisterId;
    public long registerCreateTime;
    public String registerName;
    public String registerMobile;
    /**
     * 0 hides the day count on the detail screen, and only 1 is shown as yes.
     */
    public int registerOtherCityFlag;
    public int registerReturnDay;
    public String registerReturnDate;
    public String registerFromAddress;
    public String registerTransport;
    public String registerTransportInfo;
    /**
     * Compared against the WorkBackState ids to choose the pending, passed or rejected display.
     */
    public int registerStatusCode;
    public long registerCheckTime;
    public String registerCheckUserName;
    public String registerCheckRemark;
    public List<RegisterPersonBean> registerPerson;

    public static class RegisterPersonBean {

        public String personName;
        public String personMobile;
        public String personIdCardNo;
    }
}
