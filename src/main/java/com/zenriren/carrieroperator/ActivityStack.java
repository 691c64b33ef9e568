/*
 * Keeps one process-wide static stack of activities so callers can finish a single activity or all
 * of them; callers push each activity themselves, and entries leave either one at a time or all at
 * once.
 */
package com.zenriren.carrieroperator;

import android.app.Activity;

import java.util.Stack;

/**
 *
 * activity堆栈式管理
 *
 */
public class ActivityStack {


    /**
     * Shared by every caller in the process; push does not check membership, so the same activity
     * can be stored twice.
     */
    private static Stack<Activity> activities = new Stack<>();

    /**
     * 添加Activity到堆栈
     * @param activity
     */
    public static void addActivity(Activity activity) {
        activities.push(activity);
    }

    /**
     * 结束Activity
     * @param activity
     */
    public static void removeActivity(Activity activity) {
        if (activity != null) {
            // Stack.remove drops only the first equal entry, so an activity pushed twice keeps one
            // entry.
            activities.remove(activity);
            // Skips finish when the activity is already finishing.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 结束所有 Activity
     */
    public static void finishAll() {
        for (Activity activity: activities) {
            if (null != activity) {
                activity.finish();
            }
        }
        // Cleared after the loop, not inside it, because removing during the for-each would throw
        // ConcurrentModificationException.
        activities.clear();
    }
}
