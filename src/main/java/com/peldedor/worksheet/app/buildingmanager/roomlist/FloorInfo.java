/*
 * One floor of a unit together with its rooms. AHomeARoomInfo carries the two flags and the amount
 * that RoomItemAdapter reads when colouring a room in BILL mode.
 */
package com.peldedor.worksheet.app.buildingmanager.roomlist;

import java.io.Serializable;
import java.util.List;

/**
 * 楼层信息
 */
public class FloorInfo implements Serializable {
    public int busBuildingFloorId;
    public String busBuildingFloorName;
    public List<AHomeARoomInfo> busBuildingRoom;

    public static class AHomeARoomInfo implements Serializable {
        public int busBuildingRoomId;
        public String busBuildingRoomName;
        public int receivableFlag;//是否有未交账单（1:是,0:否）
        public int remainingFlag;//是否全有未交账单（1:是,0:否）
        public String money;//所有未交账单金额

    }
}
