/*
 * Response model for device archive tabs: lists of device, type and status tab entries, each left
 * null unless assigned.
 */
package com.peldedor.worksheet.common.model;

import com.peldedor.worksheet.common.tab.DeviceStatusTabInfo;
import com.peldedor.worksheet.common.tab.DeviceTabInfo;
import com.peldedor.worksheet.common.tab.DeviceTypeTabInfo;

import java.util.List;

/**
 * Describe:设备档案Tab信息
 */
public class HttpEntity_DeviceInfo {
    public List<DeviceTabInfo> equipmentList;

    public List<DeviceTypeTabInfo> equipmentTypeList;

    public List<DeviceStatusTabInfo> equipmentStatusList;
}
