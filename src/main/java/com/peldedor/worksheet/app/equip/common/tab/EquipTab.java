/*
 * Equipment record with descriptive fields, a run status and image URLs. The presenter looks rows
 * up by equipmentId, and the detail screen shows the name, location, code, model number,
 * type/grade and imageHttpUrl. projectId and uid are filled from UserMgr when each instance is
 * constructed, so they keep whatever values UserMgr returned at that moment.
 */
package com.peldedor.worksheet.app.equip.common.tab;

import com.cg.baseproject.litepay.crud.LitePalSupport;
import com.cg.baseproject.manager.UserMgr;

import java.io.Serializable;
import java.util.List;

/**
 * 设备表
 */
public class EquipTab extends LitePalSupport implements Serializable{


    /**
     * Primary key; queries in the detail screen filter on equipmentId instead.
     */
    public long id;

    /**
     * 设备id
     */
    public int equipmentId;
    /**
     * 设备编号
     */
    public String equipmentCode;
    /**
     * 设备类别
     */
    public String equipmentType;
    /**
     * 设备级别
     */
    public String equipmentGrade;
    /**
     * 设备安装位置
     */
    public String equipmentLocation;
    /**
     * 设备名称
     */
    public String equipmentName;
    /**
     * 设备型号
     */
    public String equipmentModelNumber;
    /**
     * 设备已经运行的状态
     */
    public int equipmentRunStatus;

    /**
     * 项目id
     */
    public int projectId =  UserMgr.getInstance().getProjectId();
    /**
     * 用户id
     */
    public int uid = UserMgr.getInstance().getUserId();

    /**
     * Handed directly to the detail screen's image grid.
     */
    public List<String> imageHttpUrl;
    public String previewImageLocalUrl;
}
