/*
 * Handles a notification-click broadcast. When the intent's int extra "type" is 104, it opens the
 * main screen and cancels the notification with id 104. Any other type, or a missing extra (read
 * as -1), does nothing.
 */
package com.peldedor.worksheet.common.serice;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.peldedor.worksheet.app.JumpUtils;

/**
 * 点击类型为 104 的通知时跳转到 MainActivity
 */

public class NotifyClickReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        intent.getAction();
        intent.getStringExtra("content");
        int type = intent.getIntExtra("type", -1);
        if (type == 104) {
            JumpUtils.jumpToMainActivity(context);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Cancels only a notification posted under id 104, the same number checked as the
            // click type.
            notificationManager.cancel(104);
        }
    }
}
