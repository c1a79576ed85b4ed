// Stand-in for android-gif-drawable (pl.droidsonroids.gif), whose decoder is native Android code
// that can't load here. It decodes no animation: the raw resource is shown as one still bitmap
// (its first frame, as BitmapFactory reads it). Running/recycled are plain flags and the duration
// is a fixed DURATION_MS.
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.IOException;

public class GifDrawable extends Drawable implements Animatable {
    public static final int DURATION_MS = 1000;

    private final BitmapDrawable frame;
    private boolean running = true;
    private boolean recycled;

    public GifDrawable(Resources res, int id) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeResource(res, id);
        if (bitmap == null) {
            throw new IOException("cannot decode resource " + id);
        }
        frame = new BitmapDrawable(res, bitmap);
    }

    /**
     * The library returns the GIF's total playback length in milliseconds; here every resource
     * reports this constant.
     */
    public int getDuration() {
        return DURATION_MS;
    }

    /**
     * The library resumes and pauses frame playback here; this stub only sets a flag that draw
     * ignores.
     */
    @Override
    public void start() {
        if (!recycled) {
            running = true;
        }
    }

    @Override
    public void stop() {
        running = false;
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    public boolean isRecycled() {
        return recycled;
    }

    public void recycle() {
        running = false;
        recycled = true;
        frame.getBitmap().recycle();
    }

    @Override
    public void draw(Canvas canvas) {
        if (!recycled) {
            frame.draw(canvas);
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        frame.setBounds(bounds);
    }

    @Override
    public int getIntrinsicWidth() {
        return frame.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return frame.getIntrinsicHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        frame.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        frame.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
