// Stand-in for Umeng share (com.umeng.socialize): no QQ or WeChat app is reachable here, so every
// login (getPlatformInfo) and revocation (deleteOauth) answers onStart, then onError with "未安装"
// (not installed) and the platform, on the main thread.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    private static UMShareAPI instance;
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    private UMShareConfig config = new UMShareConfig();

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /** The error every login, revocation and share of this stand-in reports. */
    static Throwable notInstalled(SHARE_MEDIA platform) {
        return new Throwable("未安装" + (platform == null ? "应用" : platform.name()));
    }

    public void setShareConfig(UMShareConfig config) {
        this.config = config;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        fail(platform, UMAuthListener.ACTION_GET_PROFILE, listener);
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        fail(platform, UMAuthListener.ACTION_DELETE, listener);
    }

    private void fail(SHARE_MEDIA platform, int action, UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        MAIN.post(() -> {
            listener.onStart(platform);
            listener.onError(platform, action, notInstalled(platform));
        });
    }

    /** No platform activity is ever started, so no result can belong to this API. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("UMShareAPI", "onActivityResult " + requestCode + ": no pending login or share");
    }

    public void release() {
        config = new UMShareConfig();
    }
}
