/*
 * Response body of a room search: one page of matching rooms.
 */
package com.peldedor.worksheet.app.buildingmanager.search;

import java.util.List;

public class BuildingSearchEntity {
	public List<BuildingSearchInfo> busBuildingRoomList;
}
