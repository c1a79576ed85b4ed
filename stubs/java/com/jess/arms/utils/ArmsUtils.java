// Stand-in for MVPArms (com.jess.arms): short messages and activity starts from anywhere, through the AppManager.
package com.jess.arms.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.jess.arms.integration.AppManager;

public final class ArmsUtils {
    private ArmsUtils() {
    }

    /** Shows a short message over the top activity (or from the app when none is alive). */
    public static void snackbarText(String text) {
        Runnable show = () -> {
            AppManager manager = AppManager.getAppManager();
            if (manager == null) {
                return;
            }
            Activity top = manager.getTopActivity();
            Context context = top != null ? top : manager.getApplication();
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }

    /** Starts the intent from the top activity, else from the app context as a new task. */
    public static void startActivity(Intent intent) {
        AppManager manager = Preconditions.checkNotNull(AppManager.getAppManager());
        Activity top = manager.getTopActivity();
        if (top != null) {
            top.startActivity(intent);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            manager.getApplication().startActivity(intent);
        }
    }
}
