/*
 * Holds a device repair report: location, name, code and remark, the local deviceId and server id,
 * and lists of picture display names and upload paths, with onlyId read from UserMgr on
 * construction.
 */
package com.peldedor.worksheet.common.tab;

import com.cg.baseproject.litepay.crud.LitePalSupport;
import com.cg.baseproject.manager.UserMgr;

import java.io.Serializable;
import java.util.List;

public class DeviceRepairTabInfo extends LitePalSupport implements Serializable {


    public String location;//报修位置
    public String name;
    public String code;
    public String remark;

    public long deviceId; //local device
    public long id; // 服务器返回

    public List<String> picNameList;//上传的显示用的名称
    public List<String> picPathList;//上传的地址

    public long onlyId = UserMgr.getInstance().getUIdAndProjectId();
}
