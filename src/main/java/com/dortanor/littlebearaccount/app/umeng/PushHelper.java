package com.dortanor.littlebearaccount.app.umeng;

import android.content.Context;
import android.util.Log;

import com.dortanor.littlebearaccount.mvp.ui.utils.AppChannelUtil;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

/**
 * Starts the analytics/push SDK once the user has agreed to the privacy terms.
 */
public class PushHelper {

    private static final String TAG = "PushHelper";
    // The keys are issued per app by the push console and are not part of the source.
    private static final String APP_KEY = "YOUR_UMENG_APPKEY";
    private static final String MESSAGE_SECRET = "YOUR_UMENG_MESSAGE_SECRET";

    public static void init(Context context) {
        String channel = AppChannelUtil.getMetaData(context, "UMENG_CHANNEL");
        UMConfigure.init(context, APP_KEY, channel, UMConfigure.DEVICE_TYPE_PHONE, MESSAGE_SECRET);
        PushAgent.getInstance(context).register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                Log.i(TAG, "push registered: " + deviceToken);
            }

            @Override
            public void onFailure(String code, String message) {
                Log.e(TAG, "push register failed: " + code + " " + message);
            }
        });
    }
}
