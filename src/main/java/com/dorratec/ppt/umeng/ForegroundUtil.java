/*
 * Tracks whether any activity of the app is visible by listening to the application's activity
 * lifecycle. init registers the single instance. A resume sets the flag at once, while a pause
 * schedules a check 500 ms later that clears the flag only if no resume came in between. Moving
 * from one of the app's activities to another therefore keeps the flag true. Until init has run,
 * isForeground stays false.
 */
package com.dorratec.ppt.umeng;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

public class ForegroundUtil implements Application.ActivityLifecycleCallbacks {

    public static void init(Application application) {
        application.registerActivityLifecycleCallbacks(instance);
    }


    private static ForegroundUtil instance = new ForegroundUtil();

    public static ForegroundUtil getInstance() {

        return instance;
    }

    private ForegroundUtil() {
    }

    private boolean foreground = false;
    private boolean paused = true;
    /**
     * The no-argument Handler uses the looper of the thread that first loads this class, and the
     * delayed check runs on it.
     */
    private Handler handler = new Handler();
    private Runnable check;

    @Override
    public void onActivityResumed(Activity activity) {
        paused = false;
        foreground = true;
        if (check != null)
            handler.removeCallbacks(check);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        paused = true;

        if (check != null)
            handler.removeCallbacks(check);
        // Example: pause at 0 ms and resume at 200 ms removes the pending check, so the flag stays
        // true. If no resume arrives by 500 ms, the check sees paused still true and clears it.
        handler.postDelayed(check = new Runnable() {
            @Override
            public void run() {
                if (foreground && paused) {
                    foreground = false;
                }
            }
        }, 500);
    }
    public boolean isForeground() {
        return foreground;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
