// Stand-in for the Pangolin (CSJ) ad SDK that advertlib.pangolin.TTVfHelper wraps: SDK setup. It
// only remembers the app id; no ad service is reached, and every ad request fails through its
// listener's onError(code, message) on the main thread, unless a test makes rewarded videos play
// (see TTAdNative).
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static String appId;
    private static final TTAdManager MANAGER = new TTAdManager();

    public static synchronized void init(Context context, String appId) {
        TTAdSdk.appId = appId;
    }

    public static synchronized boolean isInitSuccess() {
        return appId != null;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
