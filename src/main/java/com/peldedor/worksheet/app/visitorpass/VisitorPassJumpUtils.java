/*
 * Static helpers that open the visitor-pass screens. Each one builds an explicit Intent carrying
 * the extras its target screen reads, then starts that screen from the given context. Every helper
 * wraps its body in a catch-all. Any failure, such as a null argument or a launch error, therefore
 * leaves the caller on the current screen with no report.
 */
package com.peldedor.worksheet.app.visitorpass;

import android.content.Context;
import android.content.Intent;

import com.peldedor.worksheet.app.visitorpass.passornot.VisitorPassOrNotActivity;
import com.peldedor.worksheet.app.visitorpass.passresult.VisitorPassActivity;
import com.peldedor.worksheet.app.visitorpass.passresult.VisitorPassInfo;
import com.peldedor.worksheet.app.visitorpass.passresult.VisitorPassType;
import com.peldedor.worksheet.app.visitorpass.visitordetail.VisitorDetailActivity;
import com.peldedor.worksheet.app.visitorpass.visitorlist.VisitorListActivity;

public class VisitorPassJumpUtils {
    /*
   * 跳转到访客列表界面
   */
    public static void jumpToVisitorListActivity(Context context) {
        // A context that is not an activity cannot start an activity without
        // FLAG_ACTIVITY_NEW_TASK. That failure is swallowed here like any other.
        try {
            Intent intent = new Intent(context, VisitorListActivity.class);
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * 跳转到放行
     */
    public static void jumpToVisitorPassActivity(Context context, String scanId) {
        try {
            Intent intent = new Intent(context, VisitorPassActivity.class);
            // The scan id travels as a String under scan_id. A null id is put in unchanged.
            intent.putExtra("scan_id", scanId);
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    /*
   * 跳转到放行理由
   */
    public static void jumpToVisitorPassOrNotActivity(Context context, VisitorPassType passType, VisitorPassInfo passInfo) {
        try {
            Intent intent = new Intent(context, VisitorPassOrNotActivity.class);
            // The type goes in as a Serializable, which VisitorPassOrNotActivity reads back with
            // getSerializableExtra under the same key.
            intent.putExtra("visitor_pass_type", passType);
            // Only the id is sent, as a long under this key; VisitorPassOrNotActivity reads it
            // with getLongExtra. A null passInfo throws here and is swallowed, so nothing opens.
            intent.putExtra("visitor_pass_info", passInfo.guestLicensesId);
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    public static void jumpToVisitorDetailActivity(Context context, int guestaccessid) {
        try {
            Intent intent = new Intent(context, VisitorDetailActivity.class);
            // Stored as an int extra under guestaccessid, so the detail screen has to read it as
            // an int.
            intent.putExtra("guestaccessid", guestaccessid);
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }
}
