/*
 * Downloads an update APK through MyIntentService to a fixed file on external storage, then
 * installs that file. The static apkPath ties the two calls together, so installApk needs an
 * earlier downloadAPK in the same process; otherwise new File(null) throws a NullPointerException.
 */
package com.peldedor.worksheet.common.controler;

import android.content.Context;
import android.os.Environment;

import com.peldedor.worksheet.app.main.entity.Version;
import com.peldedor.worksheet.updata.AppUpdateUtils;
import com.peldedor.worksheet.updata.MyIntentService;
import com.peldedor.worksheet.updata.UpdateManager;

import java.io.File;

// app更新管理器
public class VersionMgr {
    private static String apkPath;

    public static void installApk(Context context) {
        AppUpdateUtils.installApp(context, new File(apkPath));
    }

    public static void downloadAPK(Context context, Version versionBean) {
        // A null version returns early, leaving both apkPath and UpdateManager.isLoading
        // untouched.
        if (versionBean == null) {
            return;
        }

        // Set before the service starts so that UpdateManager sees a download in progress.
        UpdateManager.isLoading = true;
        // The APK is written to the external storage root + "/Pictures/yunwuguan.apk".
        String filePath = Environment.getExternalStorageDirectory() + "/Pictures/";
        apkPath = filePath + "yunwuguan.apk";
        MyIntentService.startUpdateService(context, versionBean.getDownLoadUrl(), apkPath);
    }


}
