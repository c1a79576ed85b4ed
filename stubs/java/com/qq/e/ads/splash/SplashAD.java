// Stand-in for the GDT ad SDK (com.qq.e): a splash ad. It loads no ad: fetchAndShowIn reports
// onNoAD on the main thread and leaves the container untouched.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.qq.e.comm.managers.GDTADManager;

public class SplashAD {
    private final SplashADListener listener;

    public SplashAD(Activity activity, String posId, SplashADListener listener, int fetchDelay) {
        this.listener = listener;
    }

    public void fetchAndShowIn(ViewGroup container) {
        if (listener != null) {
            GDTADManager.postNoAd(listener::onNoAD);
        }
    }
}
