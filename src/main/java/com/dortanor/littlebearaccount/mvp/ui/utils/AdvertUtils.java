package com.dortanor.littlebearaccount.mvp.ui.utils;

import android.util.Log;

import java.util.Random;

/**
 * Ad switches that Main/LaunchPresenter store in the "AD_SP_NAME" file: ad_status (ads on),
 * ad_odds (percent) and ad_type (ad platform, "CSJ" or the other one).
 */
public class AdvertUtils {

    private static final String SP_NAME = "AD_SP_NAME";
    private static final Random RANDOM = new Random();

    public static boolean isOpenAdvert() {
        return SPUtils.getInstance(SP_NAME).getBoolean("ad_status", false);
    }

    public static String getADType() {
        return SPUtils.getInstance(SP_NAME).getString("ad_type", "");
    }

    /** True with the stored ad_odds chance in percent (0 never, 100 always). */
    public static boolean isMackMisOperation() {
        return RANDOM.nextInt(100) < SPUtils.getInstance(SP_NAME).getInt("ad_odds", 0);
    }

    /**
     * Runs when a shown ad falls within ad_odds. It only logs: this app does not fake taps on
     * ads.
     */
    public static void adMisOperation() {
        Log.i("AdvertUtils", "ad shown within ad_odds; no tap is simulated");
    }
}
