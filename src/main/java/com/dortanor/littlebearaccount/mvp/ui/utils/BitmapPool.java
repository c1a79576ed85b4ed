package com.dortanor.littlebearaccount.mvp.ui.utils;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

/**
 * Decoded template images kept in memory by their local path, so the editor does not decode them
 * again. clearAll only drops the references (an editor item may still draw one of them), the
 * garbage collector frees the rest.
 */
public class BitmapPool {

    private static final Map<String, Bitmap> POOL = new HashMap<>();

    public static synchronized void addBitmap(String path, Bitmap bitmap) {
        if (path != null && bitmap != null) {
            POOL.put(path, bitmap);
        }
    }

    /** The cached bitmap, or null when none (or it was recycled). */
    public static synchronized Bitmap getBitmap(String path) {
        Bitmap bitmap = path == null ? null : POOL.get(path);
        return bitmap == null || bitmap.isRecycled() ? null : bitmap;
    }

    public static synchronized void clearAll() {
        POOL.clear();
    }
}
