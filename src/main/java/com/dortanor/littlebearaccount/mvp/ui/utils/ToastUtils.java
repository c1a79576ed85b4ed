package com.dortanor.littlebearaccount.mvp.ui.utils;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.dortanor.littlebearaccount.app.base.BaseApp;

/**
 * Short toasts from anywhere; a call from a worker thread is shown on the main thread. A new toast
 * replaces the one still showing.
 */
public class ToastUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Toast current;

    public static void showToast(String msg) {
        show(msg, -1);
    }

    public static void showToast(@StringRes int resId) {
        show(BaseApp.getInstance().getString(resId), -1);
    }

    /** gravity: a Gravity value such as Gravity.TOP or Gravity.CENTER. */
    public static void showToast(String msg, int gravity) {
        show(msg, gravity);
    }

    public static void showToast(@StringRes int resId, int gravity) {
        show(BaseApp.getInstance().getString(resId), gravity);
    }

    private static void show(final String msg, final int gravity) {
        if (msg == null) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            MAIN.post(() -> show(msg, gravity));
            return;
        }
        if (current != null) {
            current.cancel();
        }
        current = Toast.makeText(BaseApp.getInstance(), msg, Toast.LENGTH_SHORT);
        if (gravity != -1) {
            current.setGravity(gravity | Gravity.CENTER_HORIZONTAL, 0, gravity == Gravity.TOP ? 200 : 0);
        }
        current.show();
    }
}
