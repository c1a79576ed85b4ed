// Stand-in for the GDT ad SDK (com.qq.e): SDK setup. It only remembers the app id; no ad service
// is reached, and every ad request below fails through its own error callback, unless a test makes
// rewarded videos play (see RewardVideoAD).
package com.qq.e.comm.managers;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

public class GDTADManager {
    /** Error reported by every request of this stand-in. */
    public static final int NO_AD_CODE = 5004;
    public static final String NO_AD_MSG = "no ad: no ad service in this build";

    private static final GDTADManager INSTANCE = new GDTADManager();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private String appId;

    public static GDTADManager getInstance() {
        return INSTANCE;
    }

    public boolean isInitialized() {
        return appId != null;
    }

    public boolean initWith(Context context, String appId) {
        this.appId = appId;
        return true;
    }

    /** Callbacks of this SDK run on the main thread, after the call that asked for the ad. */
    public static void postNoAd(final NoAdCallback callback) {
        MAIN.post(() -> callback.onNoAd(new AdError(NO_AD_CODE, NO_AD_MSG)));
    }

    public interface NoAdCallback {
        void onNoAd(AdError error);
    }
}
