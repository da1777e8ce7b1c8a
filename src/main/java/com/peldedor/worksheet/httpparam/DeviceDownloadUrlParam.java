/*
 * Wraps one project id, held as a long here unlike the int project ids elsewhere.
 */
package com.peldedor.worksheet.httpparam;

public class DeviceDownloadUrlParam {
    public long busProjectId;

    public DeviceDownloadUrlParam(long busProjectId) {
        this.busProjectId = busProjectId;
    }
}
