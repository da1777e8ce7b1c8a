/*
 * Keeps one process-wide Stack of open activities behind a lazily created singleton. Activities
 * are pushed on creation and removed when popped; popAllActivity finishes them from the most
 * recently pushed down. finish() is skipped for activities that are already finishing.
 */
package com.cg.baseproject.manager;

import android.app.Activity;

import java.util.Stack;

/**
 * 打开中的 Activity 栈：创建时 pushActivity，销毁时 popActivity，popAllActivity 关闭全部
 */
public class ActivityStackManager {

    private static ActivityStackManager mActivityStackManager;

    private final Stack<Activity> activityStack = new Stack<>();

    private ActivityStackManager() {
    }

    public static synchronized ActivityStackManager getActivityStackManager() {
        if (mActivityStackManager == null) {
            mActivityStackManager = new ActivityStackManager();
        }
        return mActivityStackManager;
    }

    public void pushActivity(Activity activity) {
        // null and activities already in the stack are ignored, so each one appears only once.
        if (activity != null && !activityStack.contains(activity)) {
            activityStack.push(activity);
        }
    }

    /**
     * 移出栈并关闭（已在关闭中的不再 finish）
     */
    public void popActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        activityStack.remove(activity);
        // Skipping activities that are already finishing avoids a second finish() when this is
        // called from a finishing activity.
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * 关闭栈中全部 Activity
     */
    public void popAllActivity() {
        while (!activityStack.isEmpty()) {
            // Popping before finishing empties the stack even though finish() only schedules
            // destruction.
            Activity activity = activityStack.pop();
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
