// Stand-in for picturelib (me.zyq.picturelib): a picture to crop. The image can be moved with one
// finger and zoomed with two, always covering the crop frame; outside the frame the view is
// dimmed. setScale picks the frame: 0 the whole picture; 1-9 the shape list (1:1, 3:4, 4:3 plain,
// rounded, then circle and two half-rounded); 100 page background (9:16); 101 book cover (3:4);
// 102 photo frame (the frame bitmap's shape, the crop inset by setWithin); 103 avatar (1:1).
// clip(x, y, w, h) returns the view-pixel rectangle of the image (getCropX/Y/W/H give the frame).
package me.zyq.picturelib.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.RelativeLayout;

public class ClipImageLayout extends RelativeLayout {
    private static final float MAX_ZOOM = 5f;

    private final Matrix matrix = new Matrix();
    private final RectF cropRect = new RectF();
    private final RectF frameRect = new RectF();
    private final int[] within = new int[4];
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path maskPath = new Path();
    private ScaleGestureDetector scaleDetector;
    private Bitmap bitmap;
    private Bitmap frameBitmap;
    private int mode;
    private int horizontalPadding;
    private float minScale = 1f;
    private float lastX, lastY;
    private int lastPointers;

    public ClipImageLayout(Context context) {
        this(context, null);
    }

    public ClipImageLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClipImageLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        maskPaint.setColor(Color.parseColor("#99000000"));
        maskPaint.setStyle(Paint.Style.FILL);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(dp2px(1));
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = currentScale();
                float factor = detector.getScaleFactor();
                factor = Math.max(minScale / scale, Math.min(factor, minScale * MAX_ZOOM / scale));
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                keepCovered();
                invalidate();
                return true;
            }
        });
    }

    public void setScale(int mode) {
        this.mode = mode;
        layoutFrame();
    }

    public void setHorizontalPadding(int padding) {
        this.horizontalPadding = padding;
        layoutFrame();
    }

    public void setImageBitmapSecure(Bitmap bitmap) {
        this.bitmap = bitmap;
        layoutFrame();
    }

    public void setFrameBitmap(Bitmap frameBitmap) {
        this.frameBitmap = frameBitmap;
        layoutFrame();
    }

    /** Insets (px) of the crop frame inside the photo frame, mode 102. */
    public void setWithin(int left, int top, int right, int bottom) {
        within[0] = left;
        within[1] = top;
        within[2] = right;
        within[3] = bottom;
        layoutFrame();
    }

    public int dp2px(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    public int getCropX() {
        return Math.round(cropRect.left);
    }

    public int getCropY() {
        return Math.round(cropRect.top);
    }

    public int getCropW() {
        return Math.round(cropRect.width());
    }

    public int getCropH() {
        return Math.round(cropRect.height());
    }

    /** The image as shown, cut to the view rectangle (x, y, w, h), at view resolution. */
    public Bitmap clip(int x, int y, int w, int h) {
        if (bitmap == null || bitmap.isRecycled()) {
            throw new IllegalStateException("no image to clip");
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.translate(-x, -y);
        canvas.drawBitmap(bitmap, matrix, bitmapPaint);
        return out;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutFrame();
    }

    /** Height / width of the crop frame for the mode. */
    private float aspect() {
        switch (mode) {
            case 0:
                return bitmap != null ? (float) bitmap.getHeight() / bitmap.getWidth() : 1f;
            case 2:
            case 5:
            case 8:
            case 101:
                return 4f / 3f;
            case 3:
            case 6:
            case 9:
                return 3f / 4f;
            case 100:
                return 16f / 9f;
            case 102:
                return frameBitmap != null ? (float) frameBitmap.getHeight() / frameBitmap.getWidth() : 1f;
            default:
                return 1f;
        }
    }

    /** Places the frame in the middle of the view and fits the image to cover it. */
    private void layoutFrame() {
        int vw = getWidth(), vh = getHeight();
        if (vw == 0 || vh == 0) {
            return;
        }
        float aspect = aspect();
        float w = Math.max(1, vw - 2f * horizontalPadding);
        float h = w * aspect;
        if (h > vh) {
            h = vh;
            w = h / aspect;
        }
        frameRect.set((vw - w) / 2, (vh - h) / 2, (vw + w) / 2, (vh + h) / 2);
        cropRect.set(frameRect);
        if (mode == 102 && frameBitmap != null) {
            cropRect.set(frameRect.left + within[0], frameRect.top + within[1],
                    frameRect.right - within[2], frameRect.bottom - within[3]);
        }
        matrix.reset();
        if (bitmap != null) {
            minScale = Math.max(cropRect.width() / bitmap.getWidth(), cropRect.height() / bitmap.getHeight());
            matrix.setScale(minScale, minScale);
            matrix.postTranslate(cropRect.centerX() - bitmap.getWidth() * minScale / 2,
                    cropRect.centerY() - bitmap.getHeight() * minScale / 2);
        }
        invalidate();
    }

    private float currentScale() {
        float[] v = new float[9];
        matrix.getValues(v);
        return v[Matrix.MSCALE_X];
    }

    /** Moves the image back so that it covers the crop frame. */
    private void keepCovered() {
        if (bitmap == null) {
            return;
        }
        RectF img = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(img);
        float dx = 0, dy = 0;
        if (img.left > cropRect.left) dx = cropRect.left - img.left;
        else if (img.right < cropRect.right) dx = cropRect.right - img.right;
        if (img.top > cropRect.top) dy = cropRect.top - img.top;
        else if (img.bottom < cropRect.bottom) dy = cropRect.bottom - img.bottom;
        matrix.postTranslate(dx, dy);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (bitmap == null) {
            return super.onTouchEvent(e);
        }
        scaleDetector.onTouchEvent(e);
        int action = e.getActionMasked();
        int pointers = e.getPointerCount();
        if (action == MotionEvent.ACTION_POINTER_UP) {
            pointers--;
        }
        float x = 0, y = 0;
        for (int i = 0; i < e.getPointerCount(); i++) {
            if (action == MotionEvent.ACTION_POINTER_UP && i == e.getActionIndex()) continue;
            x += e.getX(i);
            y += e.getY(i);
        }
        x /= Math.max(1, pointers);
        y /= Math.max(1, pointers);
        if (action == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (action == MotionEvent.ACTION_MOVE && pointers == lastPointers && !scaleDetector.isInProgress()) {
            matrix.postTranslate(x - lastX, y - lastY);
            keepCovered();
            invalidate();
        }
        lastX = x;
        lastY = y;
        lastPointers = pointers;
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null && !bitmap.isRecycled()) {
            canvas.drawBitmap(bitmap, matrix, bitmapPaint);
        }
        if (mode == 0) {
            return;
        }
        boolean framed = mode == 102 && frameBitmap != null;
        RectF hole = framed ? frameRect : cropRect;
        maskPath.reset();
        maskPath.setFillType(Path.FillType.EVEN_ODD);
        maskPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        float radius = cornerRadius();
        if (mode == 7) {
            maskPath.addOval(hole, Path.Direction.CW);
        } else {
            maskPath.addRoundRect(hole, radius, radius, Path.Direction.CW);
        }
        canvas.drawPath(maskPath, maskPaint);
        if (framed) {
            canvas.drawBitmap(frameBitmap, null, frameRect, bitmapPaint);
        } else if (mode == 7) {
            canvas.drawOval(cropRect, borderPaint);
        } else {
            canvas.drawRoundRect(cropRect, radius, radius, borderPaint);
        }
    }

    /** Corners the shapes get when saved (10 px, or half the width for 8 and 9). */
    private float cornerRadius() {
        if (mode >= 4 && mode <= 6) return 10;
        if (mode == 8 || mode == 9) return cropRect.width() / 2;
        return 0;
    }
}
