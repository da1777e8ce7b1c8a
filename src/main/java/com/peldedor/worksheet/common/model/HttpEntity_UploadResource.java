package com.peldedor.worksheet.common.model;

/**
 * Describe:上传图片后图片服务器返回数据包装类
 */
public class HttpEntity_UploadResource {

    /**
     * result : true
     * code : 200
     * data : {"fileType":"30日照片","fileName":"进场_2018062602.jpg","filePath":"/dev/images/20180629/","fileFullPath":"http://files.example/img/images/20180629/进场_2018062602.jpg"}
     * state : success
     * msg : 上传成功
     * message : OK
     * sign : SIGN_PLACEHOLDER
     * currentTime : 1530339257399
     */

    public boolean result;
    public int code;
    public Data data;
    public String state;
    public String msg;
    public String message;
    public String sign;
    /**
     * Millisecond timestamp: the sample 1530339257399 exceeds the int maximum of 2147483647, hence
     * long.
     */
    public long currentTime;


    public static class Data {
        /**
         * fileType : 30日照片
         * fileName : 进场_2018062602.jpg
         * filePath : /dev/images/20180629/
         * fileFullPath : http://files.example/img/images/20180629/进场_2018062602.jpg
         */

        public String fileType;
        public String fileName;
        public String filePath;
        /**
         * In the sample, fileFullPath ends with fileName and filePath ends with a slash.
         */
        public String fileFullPath;
    }
}
