/*
 * Static helpers that open the three bill screens through explicit intents and put the extras each
 * screen reads under fixed string keys. Any exception while building or starting an intent is
 * caught and ignored, so a failed launch does nothing and the caller gets no signal.
 */
package com.peldedor.worksheet.app.bill;

import android.content.Context;
import android.content.Intent;

import com.peldedor.worksheet.app.bill.billlist.BillListActivity;
import com.peldedor.worksheet.app.bill.buildinglist.BillBuildingInfo;
import com.peldedor.worksheet.app.bill.buildinglist.BillBuildingListActivity;
import com.peldedor.worksheet.app.bill.roomlist.BillRoomListActivity;

public class BillJumpUtils {
    /**
     * 跳转到楼栋列表页
     *
     * @param context
     */
    public static void jumpToBuildingListActivity(Context context) {
        try {
            Intent intent = new Intent(context, BillBuildingListActivity.class);
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }


    /**
     * 跳转到账单列表页
     *
     * @param context
     * @param ahomeaRoomId
     */
    public static void jumpToBillListActivity(Context context, int ahomeaRoomId) {
        try {
            Intent intent = new Intent(context, BillListActivity.class);
            // This key must match the one BillListActivity.getData reads; a launch without it
            // leaves the room id at -1 there.
            intent.putExtra("ahomea_room_id", ahomeaRoomId);

            context.startActivity(intent);
        } catch (Exception e) {
        }
    }


    /**
     * 房间列表
     *
     * @param context
     */
    public static void jumpToBillRoomListActivity(Context context, boolean isHas, boolean isNeed, BillBuildingInfo.BusBuildingUnitBean billBuildingUnitList) {
        try {
            Intent intent = new Intent(context, BillRoomListActivity.class);
            // The two flags and the unit travel as separate extras, and the room list screen reads
            // them back under these same keys.
            intent.putExtra("isHasYuShou", isHas);
            intent.putExtra("isHasOld", isNeed);
            intent.putExtra("building_unit_info", billBuildingUnitList);
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }


}
