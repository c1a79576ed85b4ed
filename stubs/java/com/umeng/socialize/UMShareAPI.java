// Stand-in for Umeng share (com.umeng.socialize): by default no QQ or WeChat app is reachable here,
// so every login (getPlatformInfo) and revocation (deleteOauth) answers onStart, then onError with
// "未安装" (not installed) and the platform, on the main thread. Only a test's own call sets the
// switch installed(profile) (nothing in the app, the stand-in server, a start or a setting does): while it
// holds a profile, both apps are there, a login answers onStart, then onComplete with that profile,
// a revocation completes, and a share (ShareAction) reports its result.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    private static UMShareAPI instance;
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** The switch: the signed-in profile of the QQ and WeChat apps, null when they are not installed. */
    private static volatile Map<String, String> profile;
    private UMShareConfig config = new UMShareConfig();

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /**
     * Called only by tests: QQ and WeChat are installed and signed in with this profile (keys uid,
     * name, iconurl, gender, city, province, country), or, with null, not installed (the default).
     */
    public static void installed(Map<String, String> signedIn) {
        profile = signedIn == null ? null : new HashMap<>(signedIn);
    }

    static boolean isInstalled() {
        return profile != null;
    }

    /** The error every login, revocation and share of this stand-in reports while nothing is installed. */
    static Throwable notInstalled(SHARE_MEDIA platform) {
        return new Throwable("未安装" + (platform == null ? "应用" : platform.name()));
    }

    public void setShareConfig(UMShareConfig config) {
        this.config = config;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        answer(platform, UMAuthListener.ACTION_GET_PROFILE, listener);
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        answer(platform, UMAuthListener.ACTION_DELETE, listener);
    }

    private void answer(SHARE_MEDIA platform, int action, UMAuthListener listener) {
        Map<String, String> signedIn = profile;
        if (listener == null) {
            return;
        }
        MAIN.post(() -> {
            listener.onStart(platform);
            if (signedIn == null) {
                listener.onError(platform, action, notInstalled(platform));
            } else {
                listener.onComplete(platform, action, action == UMAuthListener.ACTION_GET_PROFILE
                        ? new HashMap<>(signedIn) : new HashMap<>());
            }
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
