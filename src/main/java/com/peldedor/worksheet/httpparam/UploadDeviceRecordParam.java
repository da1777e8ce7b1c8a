/*
 * Upload body for task data of type UploadEiTaskData, with a project id and a task update time.
 */
package com.peldedor.worksheet.httpparam;

import com.peldedor.worksheet.app.order.common.model.UploadEiTaskData;

import java.util.List;

/*
        {"projectId":12,"eiTaskUpdateTime"  20200812,"eiTaskData"[xxxxxx]}*/public class UploadDeviceRecordParam {
    public int projectId;
    public long eiTaskUpdateTime;
    public List<UploadEiTaskData> eiTaskData;

    /**
     * Leaves eiTaskData null; set the field afterwards or use the three-argument form.
     */
    public UploadDeviceRecordParam(int projectId,long eiTaskUpdateTime){
        this.projectId = projectId;
        this.eiTaskUpdateTime = eiTaskUpdateTime;
    }
    public UploadDeviceRecordParam(int projectId,long eiTaskUpdateTime,List<UploadEiTaskData> eiTaskData){
        this.projectId = projectId;
        this.eiTaskUpdateTime = eiTaskUpdateTime;
        this.eiTaskData = eiTaskData;
    }
}
