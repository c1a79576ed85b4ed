// Stand-in for picturelib (me.zyq.picturelib), a photo-picking/cropping library that is not
// served: status bar helpers.
package me.zyq.picturelib.utils.bar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtils {
    private static final int TAG_OFFSET = -123;

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (id > 0) {
            return context.getResources().getDimensionPixelSize(id);
        }
        return (int) (24 * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Content is laid out under a transparent status bar. */
    public static void fullScreen(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /** A solid status bar in color, darkened by alpha (0 = the color itself, 255 = black). */
    public static void setColor(Activity activity, int color, int alpha) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(darken(color, alpha));
    }

    /**
     * Content under the status bar, which is black at the given alpha; needOffsetView (nullable)
     * is pushed down by the status bar height once.
     */
    public static void setTranslucentForImageView(Activity activity, int alpha, View needOffsetView) {
        fullScreen(activity);
        activity.getWindow().setStatusBarColor(Color.argb(alpha, 0, 0, 0));
        if (needOffsetView != null && !Boolean.TRUE.equals(needOffsetView.getTag(TAG_OFFSET))) {
            ViewGroup.LayoutParams lp = needOffsetView.getLayoutParams();
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) lp).topMargin += getStatusBarHeight(activity);
                needOffsetView.setLayoutParams(lp);
            }
            needOffsetView.setTag(TAG_OFFSET, true);
        }
    }

    public static void setTransparentForImageView(Activity activity, View needOffsetView) {
        setTranslucentForImageView(activity, 0, needOffsetView);
    }

    private static int darken(int color, int alpha) {
        float a = 1 - alpha / 255f;
        int r = (int) (Color.red(color) * a + 0.5f);
        int g = (int) (Color.green(color) * a + 0.5f);
        int b = (int) (Color.blue(color) * a + 0.5f);
        return Color.rgb(r, g, b);
    }
}
