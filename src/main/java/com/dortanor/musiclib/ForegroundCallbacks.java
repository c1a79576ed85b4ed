/*
 * Singleton lifecycle callback that keeps two flags updated on the main thread: foreground, and
 * paused, which is true when the latest event was a pause. A resume cancels any pending background
 * check and notifies foreground listeners only when foreground changes from false to true. A pause
 * schedules a check that notifies background listeners if no resume arrives within the delay.
 * Listeners sit in copy-on-write lists, so adding one during a notification does not disturb the
 * loop.
 */
package com.dortanor.musiclib;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells whether the app is in the foreground: it becomes foreground when one of its activities
 * resumes, and background when an activity pauses and no other one resumes within
 * {@link #CHECK_DELAY} ms (so moving between screens is not a background switch).
 */
public class ForegroundCallbacks implements Application.ActivityLifecycleCallbacks {

    public static final long CHECK_DELAY = 500;

    /**
     * Created by init; only this instance is registered for lifecycle events.
     */
    private static ForegroundCallbacks instance;

    /**
     * The main looper runs the delayed check on the same thread as the lifecycle callbacks, so the
     * flags need no further locking.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<OnForegroundListener> foregroundListeners = new CopyOnWriteArrayList<>();
    private final List<OnBackgroundListener> backgroundListeners = new CopyOnWriteArrayList<>();
    private boolean foreground;
    private boolean paused = true;
    /**
     * The single pending check; each pause replaces it, so only the latest one can fire.
     */
    private Runnable check;

    /** Registers the callbacks with the application once and returns the shared instance. */
    public static synchronized ForegroundCallbacks init(Application application) {
        // Later calls return the same instance without registering again; their application
        // argument is ignored.
        if (instance == null) {
            instance = new ForegroundCallbacks();
            application.registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    public ForegroundCallbacks addListener(OnForegroundListener onForeground, OnBackgroundListener onBackground) {
        if (onForeground != null) {
            foregroundListeners.add(onForeground);
        }
        if (onBackground != null) {
            backgroundListeners.add(onBackground);
        }
        return this;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        paused = false;
        // Moving from screen A to screen B: A pauses and schedules a check, B resumes within 500
        // ms, the check is cancelled and no listener is called.
        boolean wasBackground = !foreground;
        foreground = true;
        if (check != null) {
            handler.removeCallbacks(check);
            check = null;
        }
        if (wasBackground) {
            for (OnForegroundListener l : foregroundListeners) {
                l.onBecameForeground();
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        paused = true;
        if (check != null) {
            handler.removeCallbacks(check);
        }
        check = () -> {
            // Clears its own reference first, so a later resume or pause does not try to remove a
            // check that has already run.
            check = null;
            // Fires only if still foreground and no resume came after the pause, so background
            // listeners run once per switch.
            if (foreground && paused) {
                foreground = false;
                for (OnBackgroundListener l : backgroundListeners) {
                    l.onBecameBackground();
                }
            }
        };
        handler.postDelayed(check, CHECK_DELAY);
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

    public interface OnForegroundListener {
        void onBecameForeground();
    }

    public interface OnBackgroundListener {
        void onBecameBackground();
    }
}
