/*
 * Implements Serializable; base64 is not set by the constructor and stays null until setBase64
 * runs.
 */
package com.peldedor.worksheet.common.model;

import java.io.Serializable;

/**
 * 图片：地址（本地路径或网络地址）、标题，以及上传用的Base64内容
 */
public class Picture implements Serializable {
    /**
     * ConnectUserPresenter reads this field directly, and GlideImageLoader loads it through
     * getUrl.
     */
    public String url;
    public String title;
    public String base64;

    public Picture(String url, String title) {
        this.url = url;
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getBase64() {
        return base64;
    }

    public void setBase64(String base64) {
        this.base64 = base64;
    }
}
