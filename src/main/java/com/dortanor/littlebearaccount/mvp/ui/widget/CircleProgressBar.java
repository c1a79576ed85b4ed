/*
 * Stores a clamped percent and repaints through postInvalidate. onDraw draws a full pale ring,
 * then a darker arc from the top sweeping 3.6 degrees per percent, then the number in the middle.
 */
package com.dortanor.littlebearaccount.mvp.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Progress ring (0..100) with the percentage in its centre. setProgress may be called from any
 * thread (download callbacks).
 */
public class CircleProgressBar extends View {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final float stroke;
    /**
     * volatile because setProgress can run off the UI thread while onDraw reads the value.
     */
    private volatile int progress;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        // Stroke of 4 dp, which onDraw also subtracts from the radius.
        stroke = 4 * density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(stroke);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * density);
        textPaint.setColor(0xFFEC8787);
    }

    public void setProgress(int progress) {
        // Example: 150 is stored as 100, and -5 as 0.
        this.progress = Math.max(0, Math.min(100, progress));
        // postInvalidate, unlike invalidate, may be called from any thread.
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = size / 2f - stroke;
        oval.set(cx - r, cy - r, cx + r, cy + r);
        ringPaint.setColor(0xFFF4B5B5);
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        ringPaint.setColor(0xFFEC8787);
        // -90 degrees is twelve o'clock. Example: 25 sweeps 90 degrees clockwise, to three
        // o'clock.
        canvas.drawArc(oval, -90, 360f * progress / 100f, false, ringPaint);
        // Centres the text vertically: ascent is negative, so the baseline moves down by half the
        // glyph height.
        float baseline = cy - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(progress + "%", cx, baseline, textPaint);
    }
}
