// Stand-in for Umeng push (com.umeng.message): the activity a push notification opens. A plain
// Activity: when its intent carries a message ("body" extra), onMessage(intent) is called on the
// main thread after onCreate (or onNewIntent).
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class UmengNotifyClickActivity extends Activity {
    private final Handler main = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        deliver(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        deliver(intent);
    }

    private void deliver(final Intent intent) {
        if (intent != null && intent.hasExtra("body")) {
            main.post(() -> onMessage(intent));
        }
    }

    public void onMessage(Intent intent) {
        Log.d("UmengNotifyClick", "message opened");
    }
}
