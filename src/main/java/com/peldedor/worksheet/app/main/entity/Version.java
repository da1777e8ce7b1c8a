/*
 * Server version description read through getters: name, release text and download link. The
 * public useFlag marks forced updates. Unset strings return null.
 */
package com.peldedor.worksheet.app.main.entity;

/**
 * 服务端的 app 版本信息
 */
public class Version {

    private String versionName;
    private String versionContent;
    private String downLoadUrl;
    /**
     * 0 为强制更新
     */
    public int useFlag;

    public String getVersionName() {
        return versionName;
    }

    public String getVersionContent() {
        return versionContent;
    }

    public String getDownLoadUrl() {
        return downLoadUrl;
    }
}
