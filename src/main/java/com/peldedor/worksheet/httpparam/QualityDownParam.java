/*
 * Request body for quality-check download: an int project id and a long task update time, both
 * stored as passed.
 */
package com.peldedor.worksheet.httpparam;

public class QualityDownParam {
    public int busProjectId;
    public long qcTaskUpdateTime;

    public QualityDownParam(int busProjectId,long qcTaskUpdateTime ){
        this.busProjectId = busProjectId;
        this.qcTaskUpdateTime = qcTaskUpdateTime;
    }
}
