/*
 * Loads an image link into a view with Glide, using the placeholder and error drawables held in
 * static fields. setPlaceholder and setError change these fields for every later load. Both public
 * loaders go through load, which skips a null view or a context that GlideUtils.canLoad rejects,
 * and resolves the path with OtherUtils.getHttpUrl.
 */
package com.dortanor.littlebearaccount.mvp.ui.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Image loading with an app-wide placeholder and error drawable (set once by MainActivity,
 * changed by screens that want their own).
 */
public class ImageHelper {

    /**
     * Read at each load, so a change affects only loads started after it, on every screen.
     */
    private static Drawable placeholder;
    private static Drawable error;

    public static void setPlaceholder(Drawable drawable) {
        placeholder = drawable;
    }

    public static void setError(Drawable drawable) {
        error = drawable;
    }

    public static void loadImage(Context context, String url, ImageView view) {
        load(context, url, view, false);
    }

    public static void glideLoadNoMemoryCache(Context context, String url, ImageView view) {
        load(context, url, view, true);
    }

    private static void load(Context context, String url, ImageView view, boolean skipMemory) {
        if (!GlideUtils.canLoad(context) || view == null) {
            return;
        }
        // When skipMemory is true, the in-memory copy is bypassed, so a link whose image changed
        // is not served from memory.
        RequestOptions options = new RequestOptions().skipMemoryCache(skipMemory)
                .placeholder(placeholder).error(error);
        Glide.with(context).load(OtherUtils.getHttpUrl(url)).apply(options).into(view);
    }
}
