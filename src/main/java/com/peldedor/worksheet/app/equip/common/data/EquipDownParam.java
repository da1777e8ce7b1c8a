/*
 * Request parameters pairing a project id with a long update time; the constructor sets both,
 * though the fields stay public and mutable.
 */
package com.peldedor.worksheet.app.equip.common.data;

public class EquipDownParam {
    public int busProjectId;//项目id
    public long eiTaskUpdateTime;

    public EquipDownParam(int busProjectId, long eiTaskUpdateTime) {
        this.busProjectId = busProjectId;
        this.eiTaskUpdateTime = eiTaskUpdateTime;
    }
}
