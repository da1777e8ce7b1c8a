/*
 * Request body for submitHealthData, wrapped in BaseHttpParam, with every value set once by the
 * constructor.
 */
package com.peldedor.worksheet.app.virus.employeeshealth.registration;

public class SubmitHealthParam {
    private int busUserId;
    /**
     * Epoch milliseconds, taken from the current time or from the time picker.
     */
    private long checkTime;
    private String checkTemperature;
    /**
     * Held as a String here, while HealthEntity carries section ids as int.
     */
    private String olpTemperatureSectionId;
    private String checkRemark;

    public SubmitHealthParam(int busUserId, long checkTime, String checkTemperature, String olpTemperatureSectionId, String checkRemark) {
        this.busUserId = busUserId;
        this.checkTime = checkTime;
        this.checkTemperature = checkTemperature;
        this.olpTemperatureSectionId = olpTemperatureSectionId;
        this.checkRemark = checkRemark;
    }
}
