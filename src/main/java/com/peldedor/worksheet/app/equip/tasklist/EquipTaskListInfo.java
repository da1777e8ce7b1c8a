/*
 * Data row for one equipment task in the list; times are in milliseconds and compared with
 * DateUtils.getCurrentTimeMillis.
 */
package com.peldedor.worksheet.app.equip.tasklist;

public class EquipTaskListInfo  {

    public String equipmentName;
    public int equipmentId;
    public int taskId;
    public long taskBeginTime;
    public long taskEndTime;
    public String equipmentCode;
    public String equipmentLocation;
    public String equipmentType;
    public String equipmentGrade;
    public String equipmentModelNumber;
    public long taskPerformTime;
    public int taskPerformState;//是否已经执行     1：完成   0：未完成
    public int executeResult;
    public int taskType;
    public int executeEquipmentRunStatus;
    public String previewImageLocalUrl;
    /**
     * 1 means the task must be started by scanning, which hides the list's action button.
     */
    public int taskScanLimit;
}
