/*
 * Holds a project id and building room id in private fields, readable only through reflection.
 */
package com.peldedor.worksheet.httpparam;

public class GetHistoryParam {
    private int busProjectId;
    private int busBuildingRoomId;

    public GetHistoryParam(int busProjectId, int busBuildingRoomId) {
        this.busProjectId = busProjectId;
        this.busBuildingRoomId = busBuildingRoomId;
    }
}
