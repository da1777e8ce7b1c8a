/*
 * Static helpers that start the return-trip list, detail and audit screens. Each wraps its start
 * in a catch-all, so a failed launch is silently ignored and the caller gets no error.
 */
package com.peldedor.worksheet.app.virus.workback;

import android.content.Context;
import android.content.Intent;

import com.peldedor.worksheet.app.virus.workback.detail.WorkBackDetailActivity;
import com.peldedor.worksheet.app.virus.workback.list.WorkBackListActivity;
import com.peldedor.worksheet.app.virus.workback.passorback.WorkBackAuditActivity;

import java.io.Serializable;
import java.util.List;

public class WorkBackJumpUtils {
    // 跳转到返程审核列表
    public static void jumpToWorkBackListActivity(Context context) {
        try {
            context.startActivity(new Intent(context, WorkBackListActivity.class));
        } catch (Exception ex) {

        }
    }

    //跳转到详情
    public static void jumpToWorkBackDetailActivity(Context context, int id) {
        try {
            Intent intent = new Intent(context, WorkBackDetailActivity.class);
            // The detail screen reads this back_id extra as an int and treats 0 as missing.
            intent.putExtra("back_id", id);
            context.startActivity(intent);
        } catch (Exception ex) {

        }
    }

    //跳转到审核
    public static void jumpToWorkBackAuditActivity(Context context, boolean isPass, List<Integer> ids) {
        try {
            Intent intent = new Intent(context, WorkBackAuditActivity.class);
            intent.putExtra("is_pass", isPass);
            // The same back_id key carries a List here, cast to Serializable so it can be put as
            // an extra. The list must really be serializable, as the ArrayList built by the detail
            // screen is.
            intent.putExtra("back_id", (Serializable) ids);
            context.startActivity(intent);
        } catch (Exception ex) {

        }
    }
}
