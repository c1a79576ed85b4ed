// Stand-in for the GDT ad SDK (com.qq.e): the view of one native express ad. This stand-in never
// loads an ad, so it never hands one of these out; the class exists for the callers' types.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.comm.pi.AdData;

public class NativeExpressADView extends FrameLayout {
    private final AdData boundData;
    private NativeExpressMediaListener mediaListener;

    public NativeExpressADView(Context context, AdData boundData) {
        super(context);
        this.boundData = boundData;
    }

    public AdData getBoundData() {
        return boundData;
    }

    public void setMediaListener(NativeExpressMediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void render() {
        requestLayout();
        invalidate();
    }

    public void destroy() {
        mediaListener = null;
        removeAllViews();
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
