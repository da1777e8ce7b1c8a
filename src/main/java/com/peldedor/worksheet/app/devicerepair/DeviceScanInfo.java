/*
 * Holds the fields parsed from a scanned device QR code, of which this screen reads only
 * equipmentId.
 */
package com.peldedor.worksheet.app.devicerepair;

public class DeviceScanInfo {
    public long equipmentId;
    public long busBusinessId;
    public long busProjectId;

}
