/*
 * Request body for downloading meter data: an int project id and a long update time that the
 * caller supplies, both passed through unchanged.
 */
package com.peldedor.worksheet.httpparam;

public class MeterDownParam {
    public int busProjectId;
    public long lastUpdateTime;

    public MeterDownParam(int busProjectId, long lastUpdateTime) {
        /*    "必传,项目ID,
                "lastUpdateTime":20200202222自定义传时间戳*/
        this.busProjectId = busProjectId;
        this.lastUpdateTime = lastUpdateTime;
    }
}
