/*
 * Static helpers that open the room detail screen and the history bill list screen, passing the
 * room id and name as intent extras under fixed keys that the target activities read back. The
 * detail screen reads "ahomea_room_id" with -1 as its default and treats -1 as missing, so callers
 * must pass a real id.
 */
package com.peldedor.worksheet.app.ahomea;

import android.content.Context;
import android.content.Intent;

import com.peldedor.worksheet.app.ahomea.detail.AHomeADetailActivity;
import com.peldedor.worksheet.app.ahomea.historybill.HistoryBillListActivity;

public class AHomeAJumpUtils {
    /***
     * 跳转到房间界面
     * @param context
     * @param busBuildingId
     * @param roomName
     */
    public static void jumpToAHomeADetailActivity(Context context, int busBuildingId, String roomName) {
        // Any exception thrown while building or starting the intent is caught and ignored, so a
        // failed jump does nothing visible and the caller is not told.
        try {
            Intent intent = new Intent(context, AHomeADetailActivity.class);
            intent.putExtra("ahomea_room_id", busBuildingId);
            intent.putExtra("ahomea_room_name", roomName);
            context.startActivity(intent);
        } catch (Exception e){

        }
    }

    /***
     * 跳转到历史账单列表界面
     * @param context
     * @param busBuildingId
     * @param roomArea
     * @param roomName
     */
    public static void jumpToAHomeAHistoryBillListActivity(Context context, int busBuildingId, String roomArea, String roomName) {
        // Same pattern as above, adding the area string under the "area" key; a null area or name
        // is passed through unchanged.
        try {
            Intent intent = new Intent(context, HistoryBillListActivity.class);
            intent.putExtra("ahomea_room_id", busBuildingId);
            intent.putExtra("area", roomArea);
            intent.putExtra("ahomea_room_name", roomName);
            context.startActivity(intent);
        } catch (Exception e){

        }
    }
}
