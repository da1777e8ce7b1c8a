package com.peldedor.worksheet.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 带类型的提示
 */
public class FancyToast {
    public static final int ERROR = 3;

    /**
     * @param duration    Toast.LENGTH_SHORT 或 Toast.LENGTH_LONG
     * @param type        提示类型
     * @param androidIcon 是否显示应用图标
     */
    public static Toast makeText(Context context, String message, int duration, int type, boolean androidIcon) {
        return Toast.makeText(context, message, duration);
    }
}
