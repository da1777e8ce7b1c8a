/*
 * Holds one device record: descriptive text, type and status ids with their names, vendor and
 * service contacts, a local preview image path, a creation time, server ids and a list of image
 * URLs.
 */
package com.peldedor.worksheet.common.tab;

import com.cg.baseproject.litepay.crud.LitePalSupport;
import com.cg.baseproject.manager.UserMgr;

import java.io.Serializable;
import java.util.List;

public class DeviceTabInfo extends LitePalSupport implements Serializable {

    public String remark;
    public String name;
    public String code;
    public String modelNumber;
    public String location;
    public long equipmentTypeId;
    public String equipmentTypeName;
    public long equipmentStatusId;
    public String equipmentStatusName;
    public String vendorCompanyName;
    public String vendorMobile;
    public String serviceCompanyName;
    public String serviceMobile;
    public String buyBatch;
    public String eiGrade;
    public String previewImageLocalUrl;
    public long createTime;

    public long deviceId; // 服务器返回
    public long id;

    public List<String> imageHttpUrl;

    /**
     * Read from UserMgr.getInstance().getUIdAndProjectId() by the field initializer every time an
     * instance is constructed.
     */
    public long onlyId = UserMgr.getInstance().getUIdAndProjectId();
}
