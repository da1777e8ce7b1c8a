/*
 * Holds one page of pass records as returned by the list request. The adapter reads the public
 * fields directly. Direction and temperature state are numeric codes that the adapter turns into
 * labels, while the temperature itself is kept as text.
 */
package com.peldedor.worksheet.app.virus.epass.epasslist;

import java.util.List;

public class EPassListEntity {

    public List<AccessRecordListBean> accessRecordList;

    public static class AccessRecordListBean {
        public int olpAccessRecordId;
        public long accessTime;
        public int accessDirectionCode;
        public String accessDirectionName;
        public String accessReason;
        public String accessTemperature;
        public int temperatureErrorFlag;
        public String accessRemark;
        public String busBuildingRoomFullName;
        public String busRoomUserName;
    }
}
