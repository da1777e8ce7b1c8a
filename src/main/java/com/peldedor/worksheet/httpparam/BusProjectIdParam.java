/*
 * Wraps a single int project id passed to the constructor.
 */
package com.peldedor.worksheet.httpparam;

public class BusProjectIdParam {
    public BusProjectIdParam(int busProjectId) {
        this.busProjectId = busProjectId;
    }

    public int busProjectId;
}
