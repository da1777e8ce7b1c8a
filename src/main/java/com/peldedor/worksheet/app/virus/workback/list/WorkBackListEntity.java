/*
 * Response shape for one page of the return registration list. It has per-status totals, which the
 * activity writes into its tab labels, and the registration rows that the adapter renders.
 */
package com.peldedor.worksheet.app.virus.workback.list;

import java.util.List;

public class WorkBackListEntity {

    public CountBean count;
    public List<RegisterListBean> registerList;

    /**
     * The activity shows status0 on the all tab, and 1211, 1212 and 1213 on the pending, passed
     * and rejected tabs.
     */
    public static class CountBean {
        public int status0;
        public int status1211;
        public int status1212;
        public int status1213;
    }

    public static class RegisterListBean {

        /**
         * Compared with WorkBackState ids to choose the row's status marker.
         */
        public int registerStatusCode;
        public long registerCreateTime;
        public int registerReturnDay;
        /**
         * The adapter treats only the value 1 as a return from another city.
         */
        public int registerOtherCityFlag;
        public int registerPersonCount;
        public String registerFromAddress;
        public String busProjectName;
        public String busBuildingRoomFullName;
        public String registerTransport;
        public String registerMobile;
        public String registerName;
        /**
         * Identifies the registration; it is used for selection and for opening the detail screen.
         */
        public int rurrRegisterId;
    }
}
