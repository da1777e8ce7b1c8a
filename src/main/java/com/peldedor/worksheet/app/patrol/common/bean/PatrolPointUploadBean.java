/*
 * Holds one patrol point execution result for upload: task and point ids, execution code,
 * position, address, remark, the imageLocalUrl list and the kfWorkOrderNo list.
 */
package com.peldedor.worksheet.app.patrol.common.bean;

import java.util.List;

public class PatrolPointUploadBean {

    /**
     * patTaskId : 1 //必传
     * patPointId : 1 //必传
     * taskPointExecuteCode : 1 //必传
     * taskPointPositionLat : 1
     * taskPointPositionLng : 2
     * taskPointPositionAddress : 3
     * taskPointRemark : 4
     * imageLocalUrl : ["1","2","3"]
     * kfWorkOrderNo : ["2","3","4"]
     */

    public int patTaskId;
    public int patPointId;
    public int taskPointExecuteCode;
    /**
     * Coordinates are kept as strings, not numbers.
     */
    public String taskPointPositionLat;
    public String taskPointPositionLng;
    public String taskPointPositionAddress;
    public String taskPointRemark;
    public List<String> imageLocalUrl;
    public List<String> kfWorkOrderNo;

}
