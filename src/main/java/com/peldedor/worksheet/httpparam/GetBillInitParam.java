/*
 * Pairs a project id with a building room id, both public and set through the constructor.
 */
package com.peldedor.worksheet.httpparam;

public class GetBillInitParam {
    public int busProjectId;
    public int busBuildingRoomId;
    public GetBillInitParam(int busProjectId, int busBuildingRoomId) {
        this.busProjectId = busProjectId;
        this.busBuildingRoomId = busBuildingRoomId;
    }
}
