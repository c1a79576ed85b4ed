/*
 * Checks whether this app may post notifications, and opens the settings page where the user can
 * allow them. openPush picks that page by Android version.
 */
package com.dortanor.littlebearaccount.mvp.ui.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

public class NotificationsUtils {

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /** Opens the system page where the user turns this app's notifications on. */
    public static void openPush(Context context) {
        Intent intent;
        // From Android O there is a per-app notification settings screen, keyed by package name;
        // older versions get the app details page through a package URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", context.getPackageName(), null));
        }
        // Needed because the context may be an application context, which cannot start an activity
        // outside a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            // A device without such a settings screen makes this throw; the error is only logged.
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
