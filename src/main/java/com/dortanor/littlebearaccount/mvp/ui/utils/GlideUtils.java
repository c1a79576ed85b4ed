package com.dortanor.littlebearaccount.mvp.ui.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads server images (paths or links, see OtherUtils.getHttpUrl) and local files into views.
 */
public class GlideUtils {

    private static final GlideUtils INSTANCE = new GlideUtils();

    public static GlideUtils getInstance() {
        return INSTANCE;
    }

    public String getHttpUrl(String path) {
        return OtherUtils.getHttpUrl(path);
    }

    public void glideLoad(Context context, String url, ImageView view) {
        load(context, url, view, 0, false);
    }

    /** placeholder: drawable shown while loading and when the image fails. */
    public void glideLoad(Context context, String url, ImageView view, int placeholder) {
        load(context, url, view, placeholder, false);
    }

    /** Without the memory cache, for images whose content may change under the same link. */
    public void glideLoadNoMemoryCache(Context context, String url, ImageView view) {
        load(context, url, view, 0, true);
    }

    public void glideLoadNoMemoryCache(Context context, String url, ImageView view, int placeholder) {
        load(context, url, view, placeholder, true);
    }

    private void load(Context context, String url, ImageView view, int placeholder, boolean skipMemory) {
        if (!canLoad(context) || view == null) {
            return;
        }
        RequestOptions options = new RequestOptions().skipMemoryCache(skipMemory);
        if (placeholder != 0) {
            options = options.placeholder(placeholder).error(placeholder);
        }
        Glide.with(context).load(getHttpUrl(url)).apply(options).into(view);
    }

    /** Glide refuses a destroyed activity. */
    static boolean canLoad(Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }
}
