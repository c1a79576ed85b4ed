// Stand-in for the Pangolin (CSJ) ad SDK: a loaded express (template) ad, banner or native (never
// handed out here).
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTNativeExpressAd {
    View getExpressAdView();

    void setExpressInteractionListener(ExpressAdInteractionListener listener);

    void render();

    void destroy();

    interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);

        /** The user closed the ad. */
        void onAdDismiss();
    }
}
