/*
 * Request body carrying the register id for the return-trip detail request.
 */
package com.peldedor.worksheet.app.virus.workback.detail;

public class GetBackDetailParam {
    private int rurrRegisterId;

    public GetBackDetailParam(int rurrRegisterId) {
        this.rurrRegisterId = rurrRegisterId;
    }
}
