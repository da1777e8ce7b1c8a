/*
 * Holds a project id and building room id in private fields with no accessors, so they are
 * readable only through reflection.
 */
package com.peldedor.worksheet.httpparam;

public class GetAHomeARoomInfoParam {
    private int busProjectId;
    private int busBuildingRoomId;
    public GetAHomeARoomInfoParam(int busProjectId, int busBuildingRoomId) {
        this.busProjectId = busProjectId;
        this.busBuildingRoomId = busBuildingRoomId;
    }
}
