// Stand-in for the Funshion ad SDK (com.fun.xm): the view of a splash ad. This stand-in never
// loads an ad, so it never hands one out; the class exists for the callers' types.
package com.fun.xm.ad.fsadview;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class FSSplashAD extends FrameLayout {
    public FSSplashAD(Context context) {
        super(context);
    }

    public void destroy() {
        removeAllViews();
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
