/*
 * Same field names and types as PatrolDownParam, a project id and a task update time, under a
 * separate type.
 */
package com.peldedor.worksheet.httpparam;

public class PatrolPerssionParam {
    public int busProjectId;
    public long patTaskUpdateTime ;

    public PatrolPerssionParam(int busProjectId, long patTaskUpdateTime ){
        this.busProjectId = busProjectId;
        this.patTaskUpdateTime = patTaskUpdateTime;
    }
}
