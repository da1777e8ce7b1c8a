/*
 * Builds storage keys and a file name for device maintenance data, each prefixed with the current
 * user and project id, and keeps the upload flag and last upload time in SharedPreferences. Each
 * key is rebuilt on every call, so reads, writes and clearCache all act on whichever user and
 * project UserMgr holds at that moment.
 */
package com.peldedor.worksheet.common.controler;

import android.content.Context;

import com.cg.baseproject.manager.UserMgr;
import com.peldedor.worksheet.utils.SharedPreferencesUtils;

public class DeviceWeiHuMgr {
    private static DeviceWeiHuMgr userManager;


    private DeviceWeiHuMgr() {
    }

    public synchronized static DeviceWeiHuMgr getInstance() {
        if (userManager == null) {
            userManager = new DeviceWeiHuMgr();
        }
        return userManager;
    }


    /**
     * 获取设备维护保存的json文件名
     */
    public String getDeviceWeiHuFileName() {
        return UserMgr.getInstance().getUIdAndProjectId() + "eitask.json";
    }

    /**
     * sp存储key
     * 上次上传的时间戳
     */
    public String getDeviceWeiHuUpTime() {
        return UserMgr.getInstance().getUIdAndProjectId() + "eiTaskUpdateTime";
    }

    /**
     * sp存储key
     * 是否上传过
     */
    public String getDeviceWeiHuIsUpLoad() {
        return UserMgr.getInstance().getUIdAndProjectId() + "isEiTaskDataUpload";
    }

    /**
     * 获取是否上传过
     */
    public boolean getIsUpLoad() {
        return (boolean) SharedPreferencesUtils.getParam(getDeviceWeiHuIsUpLoad(), false);
    }

    /**
     * 设置是否上传过
     */
    public boolean setIsUpLoad(boolean isUpLoad) {
        return SharedPreferencesUtils.setParam(getDeviceWeiHuIsUpLoad(), isUpLoad);
    }

    /**
     * 上传时间
     */
    public long getUpLoadTime() {
        // -1 is cast to long so the default has the same boxed type that the (long) cast expects.
        // A value of -1 means no upload time is stored, which is also what clearCache writes.
        return (long) SharedPreferencesUtils.getParam(getDeviceWeiHuUpTime(), (long) -1);
    }

    /**
     * 设置上传时间
     */
    public boolean setUpLoadTime(long upTime) {
        return SharedPreferencesUtils.setParam(getDeviceWeiHuUpTime(), upTime);
    }

    /**
     * 清除缓存
     */
    public void clearCache(Context context) {
        setIsUpLoad(false);
        setUpLoadTime(-1);

        // The flag and time are reset before this check. The maintenance file is then deleted only
        // when the app has at least one private file.
        String[] files = context.fileList();
        if (files.length != 0) {
            context.deleteFile(getDeviceWeiHuFileName());
        }
    }
}
