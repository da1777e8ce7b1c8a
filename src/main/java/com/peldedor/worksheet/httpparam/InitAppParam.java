/*
 * Request body describing the device and app at startup: push token, app name, system type, name
 * and version, IMEI and device name, all held as Strings.
 */
package com.peldedor.worksheet.httpparam;

public class InitAppParam {

  /* "deviceToken":"xxxxxxx",//推送id,
            "app":"interphone",//必传,mms app名称,(报警代码),
            "systemType":"AppStore",//必传,系统类型,(固定AppStore),
            "systemName":"ios",//必传,系统类型,(ios,android),
            "systemVersion":"1.0.0",//必传,当前系统版本,
            "deviceImei":"xxxxx",//手机码,
            "deviceName":"EDU_1.12"//系统型号，
        }*/
    public String deviceToken;
    public String app;
    public String systemType;
    public String systemName;
    public String systemVersion;
    public String deviceImei;
    public String deviceName;

    /**
     * All seven parameters are String, so the compiler cannot catch arguments passed in the wrong
     * order; keep call sites matched to this sequence. Nothing is validated or defaulted here.
     */
    public InitAppParam(String deviceToken,String app,String systemType,String systemName,String systemVersion,String deviceImei,String deviceName){
        this.deviceToken = deviceToken;
        this.app = app;
        this.systemType = systemType;
        this.systemName = systemName;
        this.systemVersion = systemVersion;
        this.deviceImei = deviceImei;
        this.deviceName = deviceName;
    }
}
