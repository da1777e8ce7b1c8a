/*
 * Response model for one building unit's bill room list: unit-level weekly and monthly totals plus
 * a nested tree of floors, each holding rooms with their own month amounts. BillRoomListActivity
 * reads the totals and hands busBuildingFloor to BillRoomListAdapter, whose per-floor
 * BillRoomItemAdapter reads each room.
 */
package com.peldedor.worksheet.app.bill.roomlist;

import java.util.List;

public class BillRoomInfo {

    public int busProjectId;
    public String busProjectName;
    public int busBuildingUnitId;
    public int busBuildingId;
    public String busBuildingName;
    public String busBuildingUnitName;
    public double weekReceivableAmount; //周应收
    public double weekReceiptAmount; //周缴费
    public double monthReceivableAmount; //当月应收
    public int weekReceivableCount;//周应收笔数
    public int weekReceiptCount;//周额已缴费笔数
    public double monthReceiptAmount; //月已交款额
    /**
     * When this is null or empty, the activity shows its empty message instead of the room grid,
     * though the totals above are still shown.
     */
    public List<BusBuildingFloorBean> busBuildingFloor;

    public static class BusBuildingFloorBean {

        public int busBuildingFloorId;
        public String busBuildingFloorName;
        public List<BusBuildingRoomBean> busBuildingRoom;

        public static class BusBuildingRoomBean {

            public int busBuildingRoomId;
            public String busBuildingRoomName;
            public double remainingAmount; //当月欠缴金额
            public double receivableAmount; //当月应收金额
            public double receiptAmount; //当月已缴金额
        }
    }
}
