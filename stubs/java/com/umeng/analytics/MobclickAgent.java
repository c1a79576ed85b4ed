// Stand-in for Umeng analytics (com.umeng.analytics): events are recorded on the device only, in
// the SharedPreferences file PREFS (key = event id, value = count; "<id>#attrs" = the last
// attributes as JSON; "$resume" counts onResume calls). Page times go to the log. Nothing is sent.
package com.umeng.analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.util.Log;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class MobclickAgent {
    public static final String PREFS = "umeng_analytics_local";
    private static final String TAG = "MobclickAgent";
    private static final Map<String, Long> PAGE_STARTS = new HashMap<>();

    public static synchronized void onPageStart(String page) {
        PAGE_STARTS.put(page, SystemClock.elapsedRealtime());
    }

    public static synchronized void onPageEnd(String page) {
        Long start = PAGE_STARTS.remove(page);
        if (start != null) {
            Log.d(TAG, "page " + page + " shown " + (SystemClock.elapsedRealtime() - start) + " ms");
        }
    }

    public static void onResume(Context context) {
        count(context, "$resume", null);
    }

    public static void onEvent(Context context, String eventId) {
        count(context, eventId, null);
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> attributes) {
        count(context, eventId, attributes);
    }

    private static synchronized void count(Context context, String key, Map<String, Object> attributes) {
        if (context == null || key == null) {
            return;
        }
        SharedPreferences sp = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit().putInt(key, sp.getInt(key, 0) + 1);
        if (attributes != null) {
            editor.putString(key + "#attrs", new JSONObject(attributes).toString());
        }
        editor.apply();
    }
}
