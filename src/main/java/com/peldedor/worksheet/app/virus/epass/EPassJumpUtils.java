/*
 * Starts the two e-pass screens from any Context: the record list, or the pass screen for a
 * scanned code. Any exception thrown while starting an activity is caught and ignored, so a failed
 * jump does nothing visible.
 */
package com.peldedor.worksheet.app.virus.epass;

import android.content.Context;
import android.content.Intent;

import com.peldedor.worksheet.app.virus.epass.epasslist.EPassListActivity;
import com.peldedor.worksheet.app.virus.epass.pass.EPassActivity;

public class EPassJumpUtils {
    /**
     * 电子通行记录页面
     *
     * @param context
     */
    public static void jumpEPassListActivity(Context context) {
        try {
            Intent intent = new Intent();
            intent.setClass(context, EPassListActivity.class);
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * 电子通行页面
     * @param context
     */
    public static void jumpEPassActivity(Context context,String code) {
        try {
            Intent intent = new Intent();
            intent.setClass(context, EPassActivity.class);
            // The key must match the one EPassActivity.getData reads; if code is null, that
            // screen's getData returns false.
            intent.putExtra("scan_id", code);
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }
}
