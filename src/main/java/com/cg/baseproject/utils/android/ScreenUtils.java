/*
 * Reads the screen height in pixels from the system display metrics and needs no Context.
 */
package com.cg.baseproject.utils.android;

import android.content.res.Resources;

/**
 * 屏幕尺寸
 */
public class ScreenUtils {

    private ScreenUtils() {
    }

    /**
     * 屏幕高度（像素）
     */
    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
