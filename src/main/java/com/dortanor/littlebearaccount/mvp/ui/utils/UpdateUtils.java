package com.dortanor.littlebearaccount.mvp.ui.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Sends the user to the app store the app was distributed through (its channel).
 */
public class UpdateUtils {

    private static final Map<String, String> STORES = new HashMap<>();

    static {
        STORES.put("huawei", "com.huawei.appmarket");
        STORES.put("honor", "com.hihonor.appmarket");
        STORES.put("xiaomi", "com.xiaomi.market");
        STORES.put("oppo", "com.heytap.market");
        STORES.put("vivo", "com.bbk.appstore");
        STORES.put("meizu", "com.meizu.mstore");
        STORES.put("yingyongbao", "com.tencent.android.qqdownloader");
        STORES.put("tencent", "com.tencent.android.qqdownloader");
        STORES.put("360", "com.qihoo.appstore");
        STORES.put("baidu", "com.baidu.appsearch");
        STORES.put("wandoujia", "com.wandoujia.phoenix2");
    }

    /** The store app of the channel when it is installed; "" otherwise (e.g. channel "local"). */
    public static String getStorePackageName(Context context, String channel) {
        String pkg = channel == null ? null : STORES.get(channel.toLowerCase(Locale.ROOT));
        if (pkg == null) {
            return "";
        }
        try {
            context.getPackageManager().getPackageInfo(pkg, 0);
            return pkg;
        } catch (Exception e) {
            return "";
        }
    }

    /** Opens the app's page in the given store; false when the store cannot show it. */
    public static boolean launchAppDetail(Context context, String appPackageName, String storePackageName) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
            if (storePackageName != null && storePackageName.length() > 0) {
                intent.setPackage(storePackageName);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (intent.resolveActivity(context.getPackageManager()) == null) {
                return false;
            }
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
