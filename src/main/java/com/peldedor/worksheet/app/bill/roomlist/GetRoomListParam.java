/*
 * Request body for the room list: project, building and unit ids plus historyFlag and futureFlag,
 * filled in by BillRoomListPresenter.
 */
package com.peldedor.worksheet.app.bill.roomlist;

public class GetRoomListParam {
    public GetRoomListParam(int busProjectId, int busBuildingId, int busBuildingUnitId, int historyFlag,int futureFlag) {
        this.busProjectId = busProjectId;
        this.busBuildingId = busBuildingId;
        this.busBuildingUnitId = busBuildingUnitId;
        // The flags are plain ints; the presenter only ever passes 0 or 1.
        this.historyFlag=historyFlag;
        this.futureFlag=futureFlag;
    }

    /**
     * busProjectId : 36
     * busBuildingId : 117
     * busBuildingUnitId : 486
     * historyFlag : 1
     * futureFlag : 1
     */



    private int busProjectId;
    private int busBuildingId;
    private int busBuildingUnitId;
    private int historyFlag;
    private int futureFlag;

}
