// Stand-in for Umeng share (com.umeng.socialize): share() answers onStart, then onError with "未安装"
// (not installed) and the platform, on the main thread. Only a test's own call sets the switch
// UMShareAPI.installed(profile) (nothing in the app, the stand-in server, a start or a setting
// does): while it is on, the share reaches the app and answers onStart, then onResult.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareAction {
    private SHARE_MEDIA platform;
    private UMImage media;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMImage media) {
        this.media = media;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        final SHARE_MEDIA target = platform;
        final UMShareListener listener = callback;
        final boolean installed = UMShareAPI.isInstalled();
        if (listener == null) {
            return;
        }
        UMShareAPI.MAIN.post(() -> {
            listener.onStart(target);
            if (installed) {
                listener.onResult(target);
            } else {
                listener.onError(target, UMShareAPI.notInstalled(target));
            }
        });
    }
}
