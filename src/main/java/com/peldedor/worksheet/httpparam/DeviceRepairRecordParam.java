/*
 * Holds a device's equipmentId and a page number for its repair records; equipmentId is a String
 * here, not an int.
 */
package com.peldedor.worksheet.httpparam;

/**
 * 维修记录
 */
public class DeviceRepairRecordParam {

    public DeviceRepairRecordParam(String equipmentId, int page) {
        this.equipmentId = equipmentId;
        this.page = page;
    }

    public String equipmentId;
    public int page;


}
