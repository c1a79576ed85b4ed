// Stand-in for the Funshion ad SDK (com.fun.xm): splash ad callbacks.
package com.fun.xm.ad.callback;

import com.fun.xm.ad.FSThirdAd;
import com.fun.xm.ad.fsadview.FSSplashAD;
import com.funshion.video.entity.FSADClickParams;

import java.util.List;

public interface FSSplashAdCallBack {
    void onCreate(FSSplashAD ad);

    void onCreateThirdAD(List<FSThirdAd> list);

    void onADClose();

    void onZoomOut();

    void onAdsTimeUpdate(int time);

    void onADShow();

    void onADClick(FSADClickParams params);

    void onADLoadSuccess();

    void onADLoadedFail(int code, String msg);
}
