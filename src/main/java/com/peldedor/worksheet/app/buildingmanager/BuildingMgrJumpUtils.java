/*
 * Starts the three building-management screens, each through an explicit Intent that carries the
 * chosen BuildingMgrType under the key "building_mgr_type". The room list also gets the selected
 * unit under "building_unit_info". The receiving activities read these same key strings back in
 * their getData, so the keys must match on both sides. Any exception thrown while building or
 * starting the Intent is caught and ignored, and the call then returns without opening a screen.
 */
package com.peldedor.worksheet.app.buildingmanager;

import android.content.Context;
import android.content.Intent;

import com.peldedor.worksheet.app.buildingmanager.buildinglist.AHomeABuildingListInfo;
import com.peldedor.worksheet.app.buildingmanager.buildinglist.BuildingListActivity;
import com.peldedor.worksheet.app.buildingmanager.roomlist.RoomListActivity;
import com.peldedor.worksheet.app.buildingmanager.search.BuildingSearchActivity;

/**
 * 功能：楼栋管理跳转
 *
 */
public class BuildingMgrJumpUtils {

    /**
     * 跳转至楼栋单元列表
     */
    public static void jumpToBuildingListActivity(Context context,
                                                  BuildingMgrType buildingMgrType) {
        try {
            Intent intent = new Intent(context, BuildingListActivity.class);
            // Enum constants are Serializable, so putExtra stores the mode as a Serializable extra
            // that the target reads with getSerializableExtra.
            intent.putExtra("building_mgr_type", buildingMgrType);
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }
    /**
     * 跳转至房间列表
     *
     * @param context
     */
    public static void jumpToRoomListActivity(Context context,BuildingMgrType buildingMgrType, AHomeABuildingListInfo.BusBuildingUnitBean info) {
        try {
            Intent intent = new Intent(context, RoomListActivity.class);
            intent.putExtra("building_mgr_type", buildingMgrType);
            // The unit bean travels as a Serializable extra; RoomListActivity's getData returns
            // false when this extra or the mode is missing.
            intent.putExtra("building_unit_info", info);
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * 跳转至楼栋搜索
     *
     * @param context
     */
    public static void jumpToSearchBuildingActivity(Context context,BuildingMgrType buildingMgrType) {
        try {
            Intent intent = new Intent(context, BuildingSearchActivity.class);
            intent.putExtra("building_mgr_type", buildingMgrType);
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }
}
