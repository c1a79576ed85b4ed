// Stand-in for the Pangolin (CSJ) ad SDK: the ad loader. By default it loads no ad: every load
// answers the listener's onError(NO_AD_CODE, NO_AD_MSG) on the main thread. Only a test's own call
// playsRewardVideos(true) makes rewarded videos load (nothing in the app, the server or a setting
// calls it): then the loaded video plays to its end when shown (onAdShow, onVideoComplete,
// onRewardVerify(true, ...), onAdClose), on the main thread.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class TTAdNative {
    public static final int NO_AD_CODE = 20001;
    public static final String NO_AD_MSG = "no ad: no ad service in this build";

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static volatile boolean playsRewardVideos;

    TTAdNative() {
    }

    /** Called only by tests: while on, every rewarded video loads and plays to its end. */
    public static void playsRewardVideos(boolean on) {
        playsRewardVideos = on;
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        if (!playsRewardVideos) {
            fail(listener);
        } else if (listener != null) {
            MAIN.post(() -> {
                listener.onRewardVideoAdLoad(new RewardVideo());
                listener.onRewardVideoCached();
            });
        }
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        fail(listener);
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        fail(listener);
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        fail(listener);
    }

    private static void fail(ErrorListener listener) {
        if (listener != null) {
            MAIN.post(() -> listener.onError(NO_AD_CODE, NO_AD_MSG));
        }
    }

    /** A loaded rewarded video: shown once, it plays to its end, earns its reward and closes. */
    private static class RewardVideo implements TTRewardVideoAd {
        private TTRewardVideoAd.RewardAdInteractionListener listener;

        @Override
        public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void showRewardVideoAd(Activity activity) {
            TTRewardVideoAd.RewardAdInteractionListener l = listener;
            listener = null; // one show a video
            if (l != null) {
                MAIN.post(() -> {
                    l.onAdShow();
                    l.onVideoComplete();
                    l.onRewardVerify(true, 0, "");
                    l.onAdClose();
                });
            }
        }
    }

    public interface ErrorListener {
        void onError(int code, String message);
    }

    public interface RewardVideoAdListener extends ErrorListener {
        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }

    public interface FullScreenVideoAdListener extends ErrorListener {
        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();
    }

    public interface NativeExpressAdListener extends ErrorListener {
        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }
}
