/*
 * Holds app-wide static settings. init derives the image, zip and resource paths from external
 * storage and the given path, then picks the server base URLs and the debug flag from the
 * environment field. environment must be set before init runs, because the switch reads it once; a
 * value matching none of the four constants leaves the URLs unchanged.
 */
package com.cg.baseproject.model;

import android.os.Environment;

import com.cg.baseproject.configs.BaseProjectConfig;

import java.io.File;

public class AppConfig extends BaseProjectConfig {
    public static boolean isDebug;
    public static String localImgPath;
    public static String zipPath;
    public static String filePath;
    //上传照片裁剪的路径
    public static String upLoadImgPath;
    //上传照片的文件包路径，上传到总库
    public static String upLoadImgZip;
    public static final String APP_NAME = "yunwuguan";


    /**
     * Starts at 1, which equals NetworkEnvironment.RELEASE, so init with this value takes that
     * branch and sets isDebug to false.
     */
    public static int environment = 1;
    public static String Network_Url = "";


    /**
     * The PRODUCE branch sets only Network_Url, so this one stays at its earlier value there.
     */
    public static String Business_Network_Url = "";

    public static void init(String path) {
        // For example, with storage root /sdcard and path /data/x, localImgPath is
        // /data/x/yunwuguanlocalImg and zipPath is /sdcard/Pictures/yunwuguandownload.zip;
        // filePath starts with a dot.
        String fileReal = Environment.getExternalStorageDirectory() + "/Pictures/";
        localImgPath = path + File.separator + APP_NAME + "localImg";
        zipPath = fileReal + APP_NAME + "download" + ".zip";
        filePath = fileReal + "." + APP_NAME + "resource";
        upLoadImgPath = fileReal + APP_NAME + "UploadImg";
        upLoadImgZip = fileReal + APP_NAME + "upload" + ".zip";

        switch (environment) {
            case NetworkEnvironment.PRODUCE:
                isDebug = true;
                Network_Url = "http://203.0.113.10:8066";
                break;
            case NetworkEnvironment.RELEASE:
                isDebug = false;
                Network_Url = "http://api.backend.example";
                Business_Network_Url = "http://merchant.backend.example";
                break;
            case NetworkEnvironment.TEST:
                isDebug = true;
                Network_Url = "http://test.backend.example";
                Business_Network_Url = "http://hot.backend.example:8077/";
                break;
            case NetworkEnvironment.YFB:
                isDebug = true;
                Network_Url = "http://hot.backend.example";
                Business_Network_Url = "http://hotmc.backend.example";
                break;

        }
    }

    /**
     * Int codes compared against environment in init's switch; each of the four values selects
     * exactly one case.
     */
    public interface NetworkEnvironment {
        //生产
        int PRODUCE = 0x02;
        // 预生产
        int RELEASE = 0x01;
        // 测试
        int TEST = 0x00;

        int YFB = 0X03;
    }

}
