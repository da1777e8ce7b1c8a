/*
 * Request body pairing a project id with an energy update time held as a long, both stored as
 * passed.
 */
package com.peldedor.worksheet.httpparam;

public class MeterUpdateParam {
    public int busProjectId;
    public long energyUpdateTime;//自定义传时间戳

    public MeterUpdateParam(int busProjectId, long energyUpdateTime) {
        this.busProjectId = busProjectId;
        this.energyUpdateTime = energyUpdateTime;
    }
}
