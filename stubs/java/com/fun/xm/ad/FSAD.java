// Stand-in for the Funshion ad SDK (com.fun.xm): SDK setup. It only remembers the app id; no ad
// service is reached, and every splash request fails through onADLoadedFail.
package com.fun.xm.ad;

import android.content.Context;

public class FSAD {
    private static String appId;

    public static boolean isInitialized() {
        return appId != null;
    }

    public static void init(Context context, String appId) {
        FSAD.appId = appId;
    }
}
