/*
 * Response model for the building list screen: project-wide weekly and monthly receivable and
 * receipt totals, plus a per-unit breakdown that feeds the grid adapter.
 */
package com.peldedor.worksheet.app.bill.buildinglist;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class BillBuildingInfo implements Serializable {
    /**
     * Unlike the other amounts this is a BigDecimal, and the activity concatenates it straight
     * into text.
     */
    public BigDecimal weekReceivableAmount;
    public double monthReceivableAmount;
    public double monthReceiptAmount;
    public int weekReceivableCount;
    public int weekReceiptCount;
    public int busProjectId;
    public String busProjectName;
    public double weekReceiptAmount;
    public List<BusBuildingUnitBean> busBuildingUnit;

    /**
     * Serializable on its own so one unit can be passed to the room list jump.
     */
    public static class BusBuildingUnitBean implements Serializable{
        public int busBuildingId;
        public int monthReceivableCount;
        public String busBuildingUnitName;
        public String description;
        public String busBuildingName;
        public int busBuildingUnitId;
        public double monthReceivableAmount;
        public int monthReceiptCount;
        public double monthReceiptAmount;
    }
}
