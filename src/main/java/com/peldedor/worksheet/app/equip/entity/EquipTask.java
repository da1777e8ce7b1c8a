/*
 * Task record whose fields follow the sample keys, plus five image URL strings. The getters and
 * setters only read or write the public fields directly. The sample has null for instancy, remark
 * and soundFileURL, which String fields can hold; int fields such as taskId and result cannot hold
 * null and are 0 until set.
 */
package com.peldedor.worksheet.app.equip.entity;

import java.io.Serializable;

/**
 * 设备任务
 */
public class EquipTask implements Serializable {

    /**
     * createTime : 2017-11-19 14:57:13
     * instancy : null
     * location : 地址
     * remark : null
     * soundFileURL : null
     * taskId : 10000564
     * taskType : 2
     */

    public String createTime;
    /**
     * These three String fields may be null, as in the sample, so callers should check before
     * using them.
     */
    public String instancy;
    public String location;
    public String remark;
    public String soundFileURL;
    public int taskId;
    public int taskType;
    public String userName;
    public String timeoutRemark;
    public int result;
    public int equipmentRunStatus;
    /**
     * Images are separate fields, numbered from the unsuffixed imageFileURL through 2 to 5, rather
     * than a list.
     */
    public String imageFile2URL;
    public String imageFile3URL;
    public String imageFile4URL;
    public String imageFile5URL;
    public String imageFileURL;

    public String getUserName() {
        return userName;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getImageFileURL() {
        return imageFileURL;
    }

    public String getImageFile2URL() {
        return imageFile2URL;
    }

    public String getImageFile3URL() {
        return imageFile3URL;
    }

    public String getImageFile4URL() {
        return imageFile4URL;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public int getEquipmentRunStatus() {
        return equipmentRunStatus;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCreateTime() {
        return createTime;
    }


}
