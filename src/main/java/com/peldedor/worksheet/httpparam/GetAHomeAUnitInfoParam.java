/*
 * Holds project, building and unit ids in private fields with no accessors; the three int
 * constructor arguments bind by position, so their order matters.
 */
package com.peldedor.worksheet.httpparam;

public class GetAHomeAUnitInfoParam {

    private int busProjectId;
    private int busBuildingId;
    private int busBuildingUnitId;

    public GetAHomeAUnitInfoParam(int busProjectId, int busBuildingId, int busBuildingUnitId) {
        this.busProjectId = busProjectId;
        this.busBuildingId = busBuildingId;
        this.busBuildingUnitId = busBuildingUnitId;
    }
}
