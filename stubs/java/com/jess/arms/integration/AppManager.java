// Stand-in for MVPArms (com.jess.arms): keeps track of the live activities so that ArmsUtils can reach the top one.
package com.jess.arms.integration;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class AppManager implements Application.ActivityLifecycleCallbacks {
    private static volatile AppManager sAppManager;

    private final Application mApplication;
    private final List<Activity> mActivities = new ArrayList<>();
    private Activity mCurrentActivity;

    public AppManager(Application application) {
        this.mApplication = application;
        sAppManager = this;
    }

    /** The manager of the running app (the last one made), or null before the app is set up. */
    @Nullable
    public static AppManager getAppManager() {
        return sAppManager;
    }

    public Application getApplication() {
        return mApplication;
    }

    /** The resumed activity, else the newest live one; null when none is alive. */
    @Nullable
    public synchronized Activity getTopActivity() {
        if (mCurrentActivity != null && !mCurrentActivity.isFinishing()) {
            return mCurrentActivity;
        }
        for (int i = mActivities.size() - 1; i >= 0; i--) {
            if (!mActivities.get(i).isFinishing()) {
                return mActivities.get(i);
            }
        }
        return null;
    }

    @Override
    public synchronized void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        mActivities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public synchronized void onActivityResumed(Activity activity) {
        mCurrentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public synchronized void onActivityStopped(Activity activity) {
        if (mCurrentActivity == activity) {
            mCurrentActivity = null;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public synchronized void onActivityDestroyed(Activity activity) {
        mActivities.remove(activity);
        if (mCurrentActivity == activity) {
            mCurrentActivity = null;
        }
    }
}
