/*
 * Tracks live activities through Application lifecycle callbacks, in a list ordered by last create
 * or resume, so the tail is the foreground activity. The list and the registered application are
 * guarded by the class lock in init, in the callbacks and in getTopActivity.
 */
package com.dortanor.littlebearaccount.mvp.ui.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.dortanor.littlebearaccount.app.base.BaseApp;

import java.util.LinkedList;

/**
 * Keeps the app's live activities in start order, to know which one is on top. BaseApp should call
 * init(this) in onCreate; otherwise tracking starts with the first getTopActivity call.
 */
public class Utils {

    /**
     * The last element is the most recently created or resumed activity; an activity is removed
     * when it is destroyed.
     */
    private static final LinkedList<Activity> ACTIVITIES = new LinkedList<>();
    private static Application registered;

    public static synchronized void init(Application app) {
        // A repeat call with the same app returns early, so getTopActivity calling this each time
        // registers the callbacks only once.
        if (app == null || registered == app) {
            return;
        }
        registered = app;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                toTop(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Moving an activity on resume puts it back at the end when a screen above it is
                // closed.
                toTop(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                synchronized (Utils.class) {
                    ACTIVITIES.remove(activity);
                }
            }
        });
    }

    private static synchronized void toTop(Activity activity) {
        ACTIVITIES.remove(activity);
        ACTIVITIES.addLast(activity);
    }

    /** The most recently created or resumed live activity; null when none is known. */
    public static synchronized Activity getTopActivity() {
        // Registers late if BaseApp did not; activities created before then stay unknown until
        // they resume again.
        init(BaseApp.getInstance());
        for (int i = ACTIVITIES.size() - 1; i >= 0; i--) {
            Activity activity = ACTIVITIES.get(i);
            // Searches from the newest activity toward older ones, skipping any that are finishing
            // but not yet destroyed.
            if (!activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }
}
