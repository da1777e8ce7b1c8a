// Stand-in for the androids utility library (cn.forward.androids.utils), which the registry does not serve: only the members the app calls.
package cn.forward.androids.utils;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "LogUtil";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
