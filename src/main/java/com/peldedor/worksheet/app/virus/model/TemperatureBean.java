package com.peldedor.worksheet.app.virus.model;

/**
 * One temperature band. errorFlag has the same 0/1 meaning as
 * AccessRecordBean.temperatureErrorFlag.
 */
public class TemperatureBean {
    // {  "id":792,  "sectionName":"正常",  "temperatureMin":0,  "temperatureMax":37.3,  "errorFlag":0}
    public int id;
    public String sectionName; //正常
    public double temperatureMin; //范围最小值
    public double temperatureMax; //范围最大值
    public int errorFlag;//是否温度是否正常 0 正常 1 异常
}
