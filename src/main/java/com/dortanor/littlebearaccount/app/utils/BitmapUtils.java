/*
 * Bitmap helpers: decoding from a file, bytes or a resource, drawing a view into a bitmap,
 * clipping to rounded corners or a circle, framing a photo, and saving as PNG to a path, the
 * camera folder or the gallery. Decoding returns null instead of throwing. The three path-based
 * savers go through writePng, which creates the file and returns whether the write succeeded, and
 * two of them pass that result to a listener. Gallery insertion instead throws on failure, so its
 * caller shows the error.
 */
package com.dortanor.littlebearaccount.app.utils;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import com.dortanor.littlebearaccount.mvp.ui.utils.ToastUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import me.zyq.picturelib.event.OnSavePicListener;

public class BitmapUtils {

    /** Decodes an image file; null when it is missing or not an image. */
    public static Bitmap getBitmapWithStream(String path) {
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        // The stream is closed on every path; decodeStream gives null for data it can't read as an
        // image.
        try (InputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Decodes image bytes; null for null/empty or undecodable data. */
    public static Bitmap getBitmapWithStream(byte[] data) {
        if (data == null || data.length == 0) {
            return null;
        }
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    public static Bitmap decodeBitmap(Context context, int resId) {
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }

    /** Draws the view as it is laid out (measured to its content first if it has no size yet). */
    public static Bitmap convertViewToBitmap(View view) {
        // A view not yet laid out is measured with no limits, which gives its natural size, then
        // laid out at the origin.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        // createBitmap throws on a zero size, so an empty view becomes a 1 by 1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static Bitmap getRoundedCornerBitmap(Bitmap src, int radius) {
        // The rounded rectangle is drawn first as a mask, and SRC_IN then keeps only the source
        // pixels over it, so the corners stay transparent; the radius is in pixels.
        Bitmap out = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        RectF rect = new RectF(0, 0, src.getWidth(), src.getHeight());
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(src, 0, 0, paint);
        return out;
    }

    /** The largest centred circle of the image, on a transparent square. */
    public static Bitmap getCircleBitmap(Bitmap src) {
        // For a 200 by 100 image, size is 100, the circle has radius 50 at (50, 50), and the image
        // is drawn at (-50, 0), so its middle 100 columns show.
        int size = Math.min(src.getWidth(), src.getHeight());
        Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(src, (size - src.getWidth()) / 2f, (size - src.getHeight()) / 2f, paint);
        return out;
    }

    /**
     * The photo placed at (left, top) inside the frame image; the frame is stretched over the photo
     * plus the same margin on the right and bottom.
     */
    public static Bitmap addFrame(Context context, Bitmap photo, int frameResId, float left, float top) {
        // For a 300 by 200 photo with left 20 and top 10, the result is 340 by 220, with the photo
        // at (20, 10).
        int width = Math.round(photo.getWidth() + 2 * left);
        int height = Math.round(photo.getHeight() + 2 * top);
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawBitmap(photo, left, top, null);
        Bitmap frame = decodeBitmap(context, frameResId);
        if (frame != null) {
            // A null source rectangle takes the whole frame image, and the filter flag smooths it
            // as it stretches over the full output.
            canvas.drawBitmap(frame, null, new Rect(0, 0, width, height), new Paint(Paint.FILTER_BITMAP_FLAG));
        }
        return out;
    }

    private static boolean writePng(Bitmap bitmap, File file) {
        // A null bitmap or a file that can't be created gives false, not an exception.
        if (bitmap == null || !FileUtils.createFile(file)) {
            return false;
        }
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect; the stream is closed
            // even when compress fails.
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /** Saves as PNG and reports (saved, path) to the listener on the calling thread. */
    public static void saveBitmap(Bitmap bitmap, String path, OnSavePicListener listener) {
        boolean saved = writePng(bitmap, new File(path));
        if (listener != null) {
            listener.onSaveFile(saved, path);
        }
    }

    /**
     * Same write as saveBitmap, but the result is returned instead of being reported.
     */
    public static boolean saveCoverBitmap(Bitmap bitmap, String path) {
        return writePng(bitmap, new File(path));
    }

    /** Saves into the shared camera folder and tells the media scanner, then reports. */
    public static void saveDCIMBitmap(Bitmap bitmap, String path, OnSavePicListener listener) {
        File file = new File(path);
        boolean saved = writePng(bitmap, file);
        if (saved) {
            // Uses the application instance, so it depends on BaseApp.onCreate having run.
            Context context = com.dortanor.littlebearaccount.app.base.BaseApp.getInstance();
            // Only a saved file is handed to the media scanner.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        }
        if (listener != null) {
            listener.onSaveFile(saved, path);
        }
    }

    /**
     * Adds the picture to the gallery (Pictures) under the given name. Throws when the gallery
     * refuses it; callers show the failure.
     */
    public static void putBitmapToMedia(Context context, String fileName, Bitmap bitmap) throws Exception {
        if (bitmap == null) {
            throw new IllegalArgumentException("no bitmap");
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // RELATIVE_PATH exists only from Android Q on; before that the provider chooses where the
        // image goes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        }
        // A null Uri means the provider refused the new entry, and this becomes an exception.
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            throw new IllegalStateException("gallery refused the picture");
        }
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            // A null stream or a failed compress both throw, so the toast below means the write
            // succeeded.
            if (out == null || !bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                throw new IllegalStateException("could not write the picture");
            }
        }
        ToastUtils.showToast("已保存到相册");
    }
}
