/*
 * Converts between dp and pixels with the display density, and reads the screen size in pixels.
 * Each conversion rounds by adding 0.5 before the int cast.
 */
package com.dortanor.littlebearaccount.mvp.ui.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public class DensityUtils {

    /** dp to px with the device density. */
    public static int dp2px(float dp) {
        // Uses the system resources, so no context is needed; for example, 10 dp at density 2.75
        // is 27.5, plus 0.5 is 28.0, which casts to 28 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Inverse of dp2px: 28 px at density 2.75 is about 10.18, plus 0.5 is 10.68, which casts to
     * 10.
     */
    public static int px2dip(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }
}
