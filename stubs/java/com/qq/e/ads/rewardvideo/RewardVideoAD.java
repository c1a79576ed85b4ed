// Stand-in for the GDT ad SDK (com.qq.e): a rewarded video. By default it loads no ad: loadAD (and
// showAD, as nothing was loaded) report onError on the main thread, so no reward is ever given.
// Only a test's own call plays(true) makes videos play (nothing in the app, the server or a setting
// calls it): then loadAD loads one (onADLoad, onVideoCached) and showAD plays it to its end and
// closes it (onADShow, onADExpose, onReward, onVideoComplete, onADClose), on the main thread.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.qq.e.comm.managers.GDTADManager;

import java.util.HashMap;

public class RewardVideoAD {
    /** How long a loaded video may wait to be shown, as the SDK's expiry. */
    private static final long VALID_MS = 30 * 60 * 1000L;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static volatile boolean plays;

    private final RewardVideoADListener listener;
    private long expireTimestamp;
    private boolean shown;

    public RewardVideoAD(Activity activity, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this.listener = listener;
    }

    /** Called only by tests: while on, every video loads and plays to its end. */
    public static void plays(boolean on) {
        plays = on;
    }

    public void loadAD() {
        if (!plays) {
            reportNoAd();
            return;
        }
        MAIN.post(() -> {
            expireTimestamp = SystemClock.elapsedRealtime() + VALID_MS;
            if (listener != null) {
                listener.onADLoad();
                listener.onVideoCached();
            }
        });
    }

    public boolean hasShown() {
        return shown;
    }

    /** The (elapsedRealtime) time the loaded video expires; 0 while nothing is loaded. */
    public long getExpireTimestamp() {
        return expireTimestamp;
    }

    public void showAD() {
        if (expireTimestamp == 0 || shown) {
            reportNoAd();
            return;
        }
        shown = true;
        MAIN.post(() -> {
            if (listener != null) {
                listener.onADShow();
                listener.onADExpose();
                listener.onReward(new HashMap<>());
                listener.onVideoComplete();
                listener.onADClose();
            }
        });
    }

    private void reportNoAd() {
        if (listener != null) {
            GDTADManager.postNoAd(listener::onError);
        }
    }
}
