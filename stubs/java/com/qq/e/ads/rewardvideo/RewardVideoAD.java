// Stand-in for the GDT ad SDK (com.qq.e): a rewarded video. It loads no ad: loadAD (and showAD,
// as nothing was loaded) report onError on the main thread, so no reward is ever given.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;

import com.qq.e.comm.managers.GDTADManager;

public class RewardVideoAD {
    private final RewardVideoADListener listener;

    public RewardVideoAD(Activity activity, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this.listener = listener;
    }

    public void loadAD() {
        reportNoAd();
    }

    public boolean hasShown() {
        return false;
    }

    /** Nothing was loaded, so the (elapsedRealtime) expiry is already past. */
    public long getExpireTimestamp() {
        return 0;
    }

    public void showAD() {
        reportNoAd();
    }

    private void reportNoAd() {
        if (listener != null) {
            GDTADManager.postNoAd(listener::onError);
        }
    }
}
