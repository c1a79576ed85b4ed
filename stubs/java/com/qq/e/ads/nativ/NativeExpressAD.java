// Stand-in for the GDT ad SDK (com.qq.e): native express ads. It loads no ad: loadAD reports
// onNoAD on the main thread.
package com.qq.e.ads.nativ;

import android.app.Activity;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.util.AdError;

import java.util.List;

public class NativeExpressAD {
    private final NativeExpressADListener listener;
    private VideoOption videoOption;
    private int videoPlayPolicy;

    /**
     * Only the listener is kept; activity, size and placement id go unused, and loadAD ignores
     * count, whereas the SDK requests and sizes ads with them.
     */
    public NativeExpressAD(Activity activity, ADSize adSize, String posId, NativeExpressADListener listener) {
        this.listener = listener;
    }

    public void setVideoOption(VideoOption videoOption) {
        this.videoOption = videoOption;
    }

    public void setVideoPlayPolicy(int videoPlayPolicy) {
        this.videoPlayPolicy = videoPlayPolicy;
    }

    public void loadAD(int count) {
        if (listener != null) {
            GDTADManager.postNoAd(listener::onNoAD);
        }
    }

    public interface NativeExpressADListener {
        void onADLoaded(List<NativeExpressADView> list);

        void onNoAD(AdError error);

        void onADClicked(NativeExpressADView view);

        void onADClosed(NativeExpressADView view);

        void onADLeftApplication(NativeExpressADView view);

        void onADExposure(NativeExpressADView view);

        void onADOpenOverlay(NativeExpressADView view);

        void onADCloseOverlay(NativeExpressADView view);

        void onRenderSuccess(NativeExpressADView view);

        void onRenderFail(NativeExpressADView view);
    }
}
