/*
 * Request body for the building list query: the project id plus futureFlag and historyFlag, each 1
 * when set and 0 otherwise.
 */
package com.peldedor.worksheet.app.bill.buildinglist;

public class GetBillBuildingParam {
    private int busProjectId;
    private int futureFlag;
    private int historyFlag;

    public GetBillBuildingParam(int busProjectId, int futureFlag, int historyFlag) {
        this.busProjectId = busProjectId;
        this.futureFlag = futureFlag;
        this.historyFlag = historyFlag;
    }
}
