/*
 * Same field names and types as QualityDownParam: a project id and a long qcTaskUpdateTime, set by
 * the constructor with no checks.
 */
package com.peldedor.worksheet.httpparam;

public class QualityPerssionParam {
    /*"busProjectId":21, //项目ID
        "qcTaskUpdateTime":20200202221 //客户端任务最近修改时间*/

    public int busProjectId;
    public long qcTaskUpdateTime ;

    public QualityPerssionParam(int busProjectId, long qcTaskUpdateTime ){
        this.busProjectId = busProjectId;
        this.qcTaskUpdateTime = qcTaskUpdateTime;
    }
}
