/*
 * Response for one building unit: its ids and names, plus busBuildingFloor, the floors that
 * RoomListActivity hands to RoomListAdapter.
 */
package com.peldedor.worksheet.app.buildingmanager.roomlist;

import java.io.Serializable;
import java.util.List;

/**
 * 获取房间信息
 */
public class AhomeAUnitInfo implements Serializable {
    public List<FloorInfo> busBuildingFloor;
    public int busProjectId;
    public String busProjectName;
    public int busBuildingUnitId;
    public String busBuildingUnitName;
    public int busBuildingId;
    public String busBuildingName;
}
