/*
 * Request parameter pairing a project id with a task update timestamp, both set by the
 * constructor.
 */
package com.peldedor.worksheet.app.main.dto;

public class EquipUpdataTimeParam {
    public EquipUpdataTimeParam(int projectId, long eiTaskUpdateTime) {
        this.projectId = projectId;
        this.eiTaskUpdateTime = eiTaskUpdateTime;
    }

    public int projectId;
    public long eiTaskUpdateTime;
}
