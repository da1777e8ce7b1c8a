/*
 * Shows short or long toasts from any thread using the application context saved by init, and does
 * nothing if init has not run. Calls from another thread are posted to a handler on the main
 * looper and shown there.
 */
package com.cg.baseproject.utils.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * 提示；使用前在 Application 中调用 init
 */
public class ToastUtils {

    private static Context sContext;
    private static Handler sHandler;

    protected ToastUtils() {
    }

    public static void init(Context context) {
        sContext = context.getApplicationContext();
        // The handler is bound to the main looper, so posted runnables run on the UI thread
        // whichever thread called init.
        sHandler = new Handler(Looper.getMainLooper());
    }

    public static void showShort(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void showLong(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    /**
     * 不在主线程时转到主线程显示
     */
    private static void show(final String msg, final int duration) {
        if (sContext == null) {
            return;
        }
        // A thread without a looper gets null from myLooper and takes the post branch.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(sContext, msg, duration).show();
        } else {
            sHandler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(sContext, msg, duration).show();
                }
            });
        }
    }
}
