/*
 * One searched room: the name parts for its label, its user names, and the id handed on when it is
 * tapped.
 */
package com.peldedor.worksheet.app.buildingmanager.search;

import java.util.List;

public class BuildingSearchInfo {
	public String busBuildingRoomName;	// 房间名称
	public String busBuildingFloorName;	// 楼层名称
	public String busBuildingName;	// 楼栋名称
	public String busBuildingUnitName;	// 单元名称
	public List<String> busRoomUserList;	// 房间用户列表
	public int busBuildingRoomId;	// 房间id
}
