/*
 * Describes one executed task as a flat record: int result and flag codes, remarks, run status, a
 * long execution time, local image paths, per-item check results and the execution position. The
 * nested UDCheckItem pairs a check item id with a result and can only be filled through its
 * constructor, since both its fields are private and have no setters.
 */
package com.peldedor.worksheet.app.equip.common.data;

import java.util.List;

public class EquipUpLoadBean {

    /**
     * taskId : 1234567890
     * executeRemark : 执行备注
     * executeResult : 1
     * executeUrgencyFlag : 1
     * executeTimeoutRemark : 执行超时备注
     * executeEquipmentRunStatus : 1
     * executeTime : 20180327111111000
     * executeImageLocalUrl : ["image1","image2"]
     * executeCheckItem : [{"eiCheckItemId":3,"checkResult":1}]
     * executePositionAddress : 执行时的地址
     * executePositionLat : 执行时的纬度
     * executePositionLng : 执行时的经度
     */

    public int taskId;
    public String executeRemark;
    public int executeResult;
    public int executeUrgencyFlag;
    public String executeTimeoutRemark;
    public int executeEquipmentRunStatus;
    public long executeTime;
    public List<String> executeImageLocalUrl;
    public List<UDCheckItem> executeCheckItem;
    public String executePositionAddress;
    /**
     * Latitude and longitude are strings here, so this class does no numeric parsing or range
     * checking on them.
     */
    public String executePositionLat;
    public String executePositionLng;

    /**
     * 检查项 check_item表 中的 check_item_id和用户返回值(合格1、不合格0)
     */
    public static class UDCheckItem {
        /**
         * eiCheckItemId : 3
         * checkResult : 1
         */

        private int eiCheckItemId;
        private int checkResult;

        /**
         * The only way to set the values; with no getters, they can be read back only by code that
         * reads private fields reflectively.
         */
        public UDCheckItem(int eiCheckItemId, int checkResult) {
            this.eiCheckItemId = eiCheckItemId;
            this.checkResult = checkResult;
        }
    }
}
