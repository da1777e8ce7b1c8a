/*
 * Holds the pass screen's server response: one permit, the direction and reason options,
 * temperature ranges and past access records, all as public fields filled from the response.
 * EPassPresenter hands the whole object to the view, and PassRecordAdapter renders its
 * AccessRecordBean list.
 */
package com.peldedor.worksheet.app.virus.epass.pass;

import com.peldedor.worksheet.app.virus.model.TemperatureBean;

import java.util.List;

public class EPassEntity {

    public PermitBean permit;
    public List<AccessDirectionBean> accessDirection;
    public List<String> accessReason;
    public List<TemperatureBean> temperatureSection;
    public List<AccessRecordBean> accessRecord;

    public static class PermitBean {

        public int olpPermitId;
        public String busProjectName;
        public String busBuildingRoomFullName;
        public String busRoomUserName;
        public int exitFlag;
        public int exitAccessFlag;
        public long exitNextTime;
        public int enterFlag;
        public int enterAccessFlag;
        public long enterNextTime;
        public String accessLimit;
    }

    /**
     * One direction option; dictCode uses the same 671/672 codes as accessDirectionCode below.
     */
    public static class AccessDirectionBean {
        /**
         * dictCode : 671
         * dictName : 进
         */

        public int dictCode;
        public String dictName;
    }


    /**
     * One past access. PassRecordAdapter shows the direction and temperature state by the codes
     * noted below, and shows any other code as unrecognised.
     */
    public static class AccessRecordBean {
        /**
         * accessTime : 1583499192000
         * accessDirectionCode : 671
         * accessDirectionName : 进
         * temperatureErrorFlag : 0
         * accessTemperature : 36
         * roomUserName : 测试
         */

        public long accessTime;
        public int accessDirectionCode; //进出的类型   671 进， 672 出
        public String accessDirectionName;
        public int temperatureErrorFlag; //是否温度是否正常 0 正常 1 异常
        public String accessTemperature; // string类型 温度
        public String roomUserName;
    }
}
