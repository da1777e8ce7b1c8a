/*
 * Request body naming the device IMEI and the app name for logout.
 */
package com.peldedor.worksheet.httpparam;

public class LoginOutParam {
    public String deviceImei;
    public String app;

    public LoginOutParam(String deviceImei,String app){
        this.deviceImei = deviceImei;
        this.app = app;
    }
}
