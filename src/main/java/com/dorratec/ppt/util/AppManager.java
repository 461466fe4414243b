/*
 * Process-wide singleton that tracks activities so they can be finished one at a time or all
 * together. exitApp finishes every tracked activity and then kills the process. Only activities
 * passed to addActivity are tracked, so finishAllActivity does not touch any others.
 */
package com.dorratec.ppt.util;

import android.app.Activity;
import android.os.Process;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Activity栈管理
 */
public class AppManager {

    private static final AppManager instance = new AppManager();

    /**
     * Stack extends Vector, so each single call is synchronized. It holds strong references until
     * finishActivity or finishAllActivity removes them.
     */
    private final Stack<Activity> activityStack = new Stack<>();

    private AppManager() {
    }

    public static AppManager getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * 结束指定的Activity
     */
    public void finishActivity(Activity activity) {
        activityStack.remove(activity);
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * 结束所有Activity
     */
    public void finishAllActivity() {
        // Iterates over a copy, so removals from the stack during the loop cannot cause a
        // ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activityStack.clear();
    }

    /**
     * 退出应用程序
     */
    public void exitApp() {
        finishAllActivity();
        // finish only requests closing, so killing the process right away means the activities'
        // later lifecycle callbacks may not run.
        Process.killProcess(Process.myPid());
    }
}
