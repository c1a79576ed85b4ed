// Stand-in for the Pangolin (CSJ) ad SDK: the ad loader. It loads no ad: every load answers the
// listener's onError(NO_AD_CODE, NO_AD_MSG) on the main thread.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class TTAdNative {
    public static final int NO_AD_CODE = 20001;
    public static final String NO_AD_MSG = "no ad: no ad service in this build";

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    TTAdNative() {
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        fail(listener);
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
