/*
 * Device running state, each constant carrying the integer code returned by getStatus: 0 for
 * NORMAL, 1 for ERROR.
 */
package com.peldedor.worksheet.app.equip.entity;

/**
 * 设备运行状态
 */
public enum DeviceStatusEnum {
    NORMAL(0),  // 正常
    ERROR(1);  // 异常

    private int id;

    DeviceStatusEnum(int id) {
        this.id = id;
    }

    public int getStatus() {
        return id;
    }
}
