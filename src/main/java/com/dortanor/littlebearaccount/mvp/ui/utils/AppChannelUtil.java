/*
 * Reads one application-level meta-data entry from the manifest through the package manager and
 * returns it as text.
 */
package com.dortanor.littlebearaccount.mvp.ui.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class AppChannelUtil {

    /** A <meta-data> value of the application in the manifest, e.g. UMENG_CHANNEL; "" if absent. */
    public static String getMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get(key) != null) {
                // Non-string entries become text through String.valueOf, so 123 gives "123". A
                // failed lookup is printed and also ends in the empty string.
                return String.valueOf(info.metaData.get(key));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
