/*
 * Static wrappers over android.util.Log with the fixed project tag; d prints only when
 * BaseProjectConfig.DEBUG is set, while w and e always print.
 */
package com.cg.baseproject.utils;

import android.util.Log;

import com.cg.baseproject.configs.BaseProjectConfig;

/**
 * 日志，标签为 BaseProjectConfig.TAG；d 级别只在调试模式下输出
 */
public class Logger {

    private Logger() {
    }

    public static void d(String msg) {
        if (BaseProjectConfig.DEBUG) {
            // String.valueOf turns a null message into the text "null".
            Log.d(BaseProjectConfig.TAG, String.valueOf(msg));
        }
    }

    public static void w(String msg) {
        Log.w(BaseProjectConfig.TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(BaseProjectConfig.TAG, String.valueOf(msg));
    }
}
