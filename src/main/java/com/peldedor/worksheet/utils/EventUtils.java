/*
 * Logs operation events at info level and errors at warn level under one tag, appending the
 * current user id string from UserMgr to each line.
 */
package com.peldedor.worksheet.utils;

import android.content.Context;
import android.util.Log;

import com.cg.baseproject.manager.UserMgr;

/**
 * 操作事件记录（写入日志）
 */
public class EventUtils {
    private static final String TAG = "EventUtils";

    public static void setEvent(Context context, String event) {
        // Empty content leaves a double space before "user=" in the logged line.
        setEvent(context, event, "");
    }

    public static void setEvent(Context context, String event, String content) {
        Log.i(TAG, "event: " + event + " " + content + " user=" + UserMgr.getInstance().getUserIdStr());
    }

    public static void setError(Context context, String event, String error) {
        Log.w(TAG, "error: " + event + " " + error + " user=" + UserMgr.getInstance().getUserIdStr());
    }
}
