/*
 * A Glide bitmap transformation that sizes the decoded bitmap from the four constructor values and
 * ignores Glide's outWidth and outHeight. updateDiskCacheKey, equals and hashCode all use the same
 * four ints, so Glide reuses a cached result only for an identical configuration.
 */
package com.dortanor.littlebearaccount.mvp.ui.utils;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Scales a scene image to its target size. A target side of 0 follows the other side's ratio;
 * with no target at all the image keeps its size, shrunk to fit the container if larger.
 */
public class TransformationUtil extends BitmapTransformation {

    private static final String ID = "com.dortanor.littlebearaccount.TransformationUtil";
    private final int containerWidth, containerHeight, targetWidth, targetHeight;

    public TransformationUtil(int containerWidth, int containerHeight, int targetWidth, int targetHeight) {
        this.containerWidth = containerWidth;
        this.containerHeight = containerHeight;
        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap src, int outWidth, int outHeight) {
        int w = src.getWidth(), h = src.getHeight();
        int width, height;
        // Checks the cases in order: both targets set, then height only, then width only, then
        // neither.
        if (targetWidth > 0 && targetHeight > 0) {
            width = targetWidth;
            height = targetHeight;
        } else if (targetHeight > 0) {
            height = targetHeight;
            // Height is given, so the width follows the source ratio: a 400x200 source with
            // targetHeight 100 gives width 200. The result is at least 1, so the bitmap never gets
            // a zero width.
            width = Math.max(1, Math.round((float) w * targetHeight / h));
        } else if (targetWidth > 0) {
            width = targetWidth;
            // Same rule for a fixed width: a 400x200 source at targetWidth 100 gives height 50.
            height = Math.max(1, Math.round((float) h * targetWidth / w));
        } else {
            float scale = 1f;
            if (containerWidth > 0 && containerHeight > 0) {
                // This case only shrinks: 1000x500 in a 500x500 container gives min(1, min(0.5,
                // 1.0)) = 0.5, so 500x250. A smaller image keeps scale 1, as does any container
                // side of 0 or less.
                scale = Math.min(1f, Math.min((float) containerWidth / w, (float) containerHeight / h));
            }
            width = Math.max(1, Math.round(w * scale));
            height = Math.max(1, Math.round(h * scale));
        }
        if (width == w && height == h) {
            // Returns the source unchanged when no scaling is needed, so no copy is allocated.
            return src;
        }
        return Bitmap.createScaledBitmap(src, width, height, true);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The ID plus the four ints, 16 bytes, form the disk cache key, so changing any size gives
        // a separate cache entry.
        messageDigest.update(ID.getBytes(CHARSET));
        messageDigest.update(ByteBuffer.allocate(16).putInt(containerWidth).putInt(containerHeight)
                .putInt(targetWidth).putInt(targetHeight).array());
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TransformationUtil)) {
            return false;
        }
        TransformationUtil t = (TransformationUtil) o;
        return t.containerWidth == containerWidth && t.containerHeight == containerHeight
                && t.targetWidth == targetWidth && t.targetHeight == targetHeight;
    }

    @Override
    public int hashCode() {
        // Folds the four ints in the same fields equals compares, so equal instances hash alike.
        return ID.hashCode() + 31 * (containerWidth + 31 * (containerHeight + 31 * (targetWidth + 31 * targetHeight)));
    }
}
