// Stand-in for the Funshion ad SDK (com.fun.xm): loads splash ads. It loads none: loadAD reports
// onADLoadedFail on the main thread.
package com.fun.xm.ad.adloader;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.fun.xm.ad.callback.FSSplashAdCallBack;

public class FSSplashAdLoader {
    public static final int NO_AD_CODE = 404;
    public static final String NO_AD_MSG = "no ad: no ad service in this build";

    private final Handler main = new Handler(Looper.getMainLooper());

    public FSSplashAdLoader(Activity activity) {
    }

    public void loadAD(String posId, FSSplashAdCallBack callBack) {
        if (callBack != null) {
            main.post(() -> callBack.onADLoadedFail(NO_AD_CODE, NO_AD_MSG));
        }
    }
}
