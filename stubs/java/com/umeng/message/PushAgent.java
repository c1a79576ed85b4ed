// Stand-in for Umeng push (com.umeng.message): registers nothing remote. register() answers
// onFailure on the main thread; onAppStart only notes the start.
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class PushAgent {
    public static final String NO_PUSH_CODE = "-1";
    public static final String NO_PUSH_MSG = "no remote push here";

    private static PushAgent instance;
    private final Handler main = new Handler(Looper.getMainLooper());
    private int appStarts;

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public synchronized void onAppStart() {
        appStarts++;
        Log.d("PushAgent", "app start " + appStarts + " (no push service)");
    }

    /**
     * onSuccess is never called here, whereas the real PushAgent registers the device and passes
     * its token.
     */
    public void register(IUmengRegisterCallback callback) {
        if (callback != null) {
            main.post(() -> callback.onFailure(NO_PUSH_CODE, NO_PUSH_MSG));
        }
    }
}
