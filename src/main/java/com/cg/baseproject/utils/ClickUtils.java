/*
 * Rate-limits clicks through one static timestamp shared by the whole process.
 */
package com.cg.baseproject.utils;

/**
 * 防止重复点击
 */
public class ClickUtils {

    /**
     * 两次点击的最短间隔（毫秒）
     */
    private static final int MIN_CLICK_DELAY_TIME = 1000;

    private static long lastClickTime;

    private ClickUtils() {
    }

    /**
     * 距上一次（未被拦下的）点击不到 1 秒时为 true
     */
    public static synchronized boolean isFastClick() {
        long curClickTime = System.currentTimeMillis();
        if (curClickTime - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        // The timestamp updates only when a click passes, and it starts at 0, so the first call
        // returns false.
        lastClickTime = curClickTime;
        return false;
    }
}
