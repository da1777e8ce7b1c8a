/*
 * Request body for getHealthData, wrapped in BaseHttpParam and carrying only the user id.
 */
package com.peldedor.worksheet.app.virus.employeeshealth.registration;

public class GetHealthParam {
    private int busUserId;

    public GetHealthParam(int busUserId) {
        this.busUserId = busUserId;
    }
}
