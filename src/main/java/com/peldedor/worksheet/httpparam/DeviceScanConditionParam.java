/*
 * Pairs a project id with an equipment id, both ints passed to the constructor in that order.
 */
package com.peldedor.worksheet.httpparam;

public class DeviceScanConditionParam {
    public int busProjectId;
    public int equipmentId; //设备id

    public DeviceScanConditionParam(int busProjectId, int equipmentId) {
        this.busProjectId = busProjectId;
        this.equipmentId = equipmentId;
    }
}
