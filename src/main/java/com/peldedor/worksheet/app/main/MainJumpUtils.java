/*
 * Static helpers that start the two login screens from any Context, swallowing any exception
 * thrown while starting them.
 */
package com.peldedor.worksheet.app.main;

import android.content.Context;
import android.content.Intent;

import com.peldedor.worksheet.app.main.activity.LoginActivity;
import com.peldedor.worksheet.app.main.businesslogin.BusinessLoginActivity;

/**
 * Activity跳转请写在这里边
 */

public class MainJumpUtils {


    /**
     * 跳转到登录页
     */
    public static void jumpToBusinessLoginActivity(Context fromActivity) {
        // Any exception from building the intent or starting the activity is ignored, so callers
        // get no signal of failure.
        try {
            Intent intent = new Intent(fromActivity, BusinessLoginActivity.class);
            fromActivity.startActivity(intent);
        } catch (Exception ignored) {
        }
    }

    public static void jumpToLoginActivity(Context fromActivity) {
        try {
            Intent intent = new Intent(fromActivity, LoginActivity.class);
            fromActivity.startActivity(intent);
        } catch (Exception ignored) {
        }
    }

}
