/*
 * Response model of getHealthData: busUser describes the employee, checkRecord groups past
 * readings by date, and temperatureSection lists the ranges that transData turns into
 * TemperatureView options.
 */
package com.peldedor.worksheet.app.virus.employeeshealth.registration;

import com.peldedor.worksheet.app.virus.model.TemperatureBean;

import java.util.List;

public class HealthEntity {

    public BusUserBean busUser;
    public List<CheckRecordBean> checkRecord;
    public List<TemperatureSectionBean> temperatureSection;

    public static class BusUserBean {

        public int busUserId;
        public String userName;
        public String userMobile;
        public List<String> userPost;
    }

    public static class CheckRecordBean {

        public String checkDate;
        public List<RecordBean> record;

        public static class RecordBean {

            public String checkTime;
            public String checkTemperature;
            /**
             * 0 means normal; RecordItemAdapter treats every other value as abnormal.
             */
            public int temperatureErrorFlag;
        }
    }

    public static class TemperatureSectionBean extends TemperatureBean {

        /**
         * transData copies this into TemperatureBean.id.
         */
        public int olpTemperatureSectionId;
    }
}
