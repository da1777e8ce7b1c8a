/*
 * Wraps a project id and update time around a list of EquipUpLoadBean task records, matching the
 * nested eiTaskData array in the sample above. resourcePath is a plain string with no entry in
 * that sample.
 */
package com.peldedor.worksheet.app.equip.common.data;

import java.util.List;

public class EquipUpLoadParam {

    /**
     * busProjectId : 444444
     * eiTaskUpdateTime : 20180327111111000
     * eiTaskData : [{"taskId":1234567890,"executeRemark":"执行备注","executeResult":1,"executeUrgencyFlag":1,"executeTimeoutRemark":"执行超时备注","executeEquipmentRunStatus":1,"executeTime":20180327111111000,"executeImageLocalUrl":["image1","image2"],"executeCheckItem":[{"eiCheckItemId":3,"checkResult":1}],"executePositionAddress":"执行时的地址","executePositionLat":"执行时的纬度","executePositionLng":"执行时的经度"}]
     */

    public int busProjectId;
    public long eiTaskUpdateTime;
    public String resourcePath;
    /**
     * No default list is created, so this stays null until a list is assigned.
     */
    public List<EquipUpLoadBean> eiTaskData;


}
