/*
 * Server reply for a meter download: the resource URL, the update time, and the four data file
 * names that setInfo reads.
 */
package com.peldedor.worksheet.app.meterreading;

public class MeterDownloadBean {
    public String busProjectId;
    public long energyUpdateTime;
    public String meterRecordTxt;
    public String electricMeterTxt;

    public String waterMeterRecordTxt;
    public String electricMeterRecordTxt;

    public String resourceHttpUrl;
}
