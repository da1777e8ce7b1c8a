/*
 * Request body for patrol download: an int project id and a long task update time, both stored as
 * passed.
 */
package com.peldedor.worksheet.httpparam;

public class PatrolDownParam {
    public int busProjectId;
    public long patTaskUpdateTime;

    public PatrolDownParam(int busProjectId,long patTaskUpdateTime ){
        this.busProjectId = busProjectId;
        this.patTaskUpdateTime = patTaskUpdateTime;
    }
}
