/*
 * Runs every path through compress on one new thread and posts each outcome to the main-thread
 * Handler, so the listener gets onStart first and then one onSuccess or onError per path, in list
 * order. compress checks the size threshold and reads the bounds only to pick a power-of-two
 * sample size. It then decodes, scales and rotates in a single Matrix pass and writes a new file.
 * A failure on one path does not stop the ones after it.
 */
package com.dortanor.littlebearaccount.mvp.ui.utils.compression;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Shrinks photos before they go into the editor or are uploaded: images larger than ignoreByKb are
 * decoded at most MAX_SIDE px on the long side, turned upright from their EXIF orientation and
 * written into the target folder (JPEG, or PNG when the image has transparency). Smaller images
 * are returned as they are. Work runs on a background thread.
 */
public class LuBanUtil {

    /**
     * Long-side limit in px: the sampling loop keeps the decode at or above it, and the Matrix
     * scales the rest of the way down.
     */
    private static final int MAX_SIDE = 1280;
    private static final int JPEG_QUALITY = 60;
    /**
     * Callbacks are posted through this, so they run on the main thread whichever thread does the
     * work.
     */
    private final Handler main = new Handler(Looper.getMainLooper());

    public void LuBan(Context context, String targetDir, int ignoreByKb, String path, OnCompressListener listener) {
        LuBan(context, targetDir, ignoreByKb, new ArrayList<>(Collections.singletonList(path)), listener);
    }

    public void LuBan(Context context, String targetDir, int ignoreByKb, ArrayList<String> paths, OnCompressListener listener) {
        // Copy taken so that later changes the caller makes to paths do not reach the worker loop.
        final List<String> list = new ArrayList<>(paths);
        // Posted before the thread starts, so onStart is queued ahead of every result.
        main.post(listener::onStart);
        new Thread(() -> {
            for (String path : list) {
                try {
                    File out = compress(path, targetDir, ignoreByKb);
                    main.post(() -> listener.onSuccess(out));
                } catch (Throwable e) {
                    main.post(() -> listener.onError(e));
                }
            }
        }).start();
    }

    private static File compress(String path, String targetDir, int ignoreByKb) throws IOException {
        File src = new File(path == null ? "" : path);
        if (!src.isFile()) {
            throw new IOException("no such image: " + path);
        }
        // Threshold in bytes; the 1024L keeps the product a long. Example: with ignoreByKb 100, a
        // file of up to 102400 bytes is returned as the same source File.
        if (src.length() <= ignoreByKb * 1024L) {
            return src;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // Fills outWidth and outHeight without allocating any pixels.
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("not an image: " + path);
        }
        int longSide = Math.max(bounds.outWidth, bounds.outHeight);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // Doubles the sample size while the halved long side still reaches MAX_SIDE. Example: for
        // 4000 px, 4000/2=2000 passes, giving 2; 4000/4=1000 fails, so the decode is about 2000
        // px.
        while (longSide / (options.inSampleSize * 2) >= MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("cannot decode: " + path);
        }
        Matrix matrix = new Matrix();
        // Capped at 1 so small decodes are never enlarged. Example: a 2000 px decode gives
        // 1280/2000=0.64, for an output of 1280 px.
        float scale = Math.min(1f, (float) MAX_SIDE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        matrix.postScale(scale, scale);
        // Rotation is added after the scale, and createBitmap applies both with filtering in one
        // pass.
        matrix.postRotate(rotation(path));
        Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        boolean png = result.hasAlpha();
        File dir = new File(targetDir);
        dir.mkdirs();
        // Name is the current millis plus a random number below 1000, with an extension that
        // matches the chosen format.
        File out = new File(dir, System.currentTimeMillis() + "_" + (int) (Math.random() * 1000) + (png ? ".png" : ".jpg"));
        try (OutputStream os = new FileOutputStream(out)) {
            result.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, JPEG_QUALITY, os);
        }
        return out;
    }

    /**
     * Turns the EXIF orientation into clockwise degrees; other values, and files whose EXIF cannot
     * be read, give 0.
     */
    private static int rotation(String path) {
        try {
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (Exception e) {
            return 0;
        }
    }
}
