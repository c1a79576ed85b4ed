/*
 * Paints a horizontal hue gradient and then a vertical white, transparent, black overlay over the
 * same rectangle; both shaders are rebuilt on every size change. A touch clamps the finger point
 * to the view, stores it as the mark and redraws. The colour is worked out in HSV from the
 * position, not read from pixels, and passed to the listener.
 */
package com.dortanor.littlebearaccount.mvp.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Colour field: hue runs left to right; from the top edge down the colour goes from white to the
 * full hue (middle) to black (bottom). Touching or dragging picks the colour under the finger and
 * reports it through {@link OnColorChangeListener}.
 */
public class ColorPickerView extends View {

    /**
     * Six hues, evenly spaced, with red at both ends, so the strip starts and ends on red.
     */
    private static final int[] HUES = {0xFFFF0000, 0xFFFFFF00, 0xFF00FF00, 0xFF00FFFF, 0xFF0000FF, 0xFFFF00FF, 0xFFFF0000};

    private final Paint huePaint = new Paint();
    private final Paint shadePaint = new Paint();
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * -1 means nothing has been picked yet; onDraw skips the mark until the first touch.
     */
    private float markX = -1, markY = -1;
    private OnColorChangeListener onColorChangeListener;

    public ColorPickerView(Context context) {
        this(context, null);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        markPaint.setStyle(Paint.Style.STROKE);
        markPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setOnColorChangeListener(OnColorChangeListener onColorChangeListener) {
        this.onColorChangeListener = onColorChangeListener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        rect.set(0, 0, w, h);
        huePaint.setShader(new LinearGradient(0, 0, w, 0, HUES, null, Shader.TileMode.CLAMP));
        // Transparent in the middle so the hue shows fully saturated at half height.
        shadePaint.setShader(new LinearGradient(0, 0, 0, h, new int[]{Color.WHITE, Color.TRANSPARENT, Color.BLACK},
                null, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(rect, huePaint);
        canvas.drawRect(rect, shadePaint);
        if (markX >= 0) {
            float r = 8 * getResources().getDisplayMetrics().density;
            // A white ring on the darker lower half and a black one on the lighter upper half.
            markPaint.setColor(markY > getHeight() / 2f ? Color.WHITE : Color.BLACK);
            canvas.drawCircle(markX, markY, r, markPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops parents such as a scroll view from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                // fall through: the touch point is picked as on a move
            case MotionEvent.ACTION_MOVE:
            // Up is handled like a move, so the point where the finger lifts is reported too.
            case MotionEvent.ACTION_UP:
                markX = Math.max(0, Math.min(getWidth(), event.getX()));
                markY = Math.max(0, Math.min(getHeight(), event.getY()));
                invalidate();
                if (onColorChangeListener != null) {
                    onColorChangeListener.colorChanged(colorAt(markX, markY));
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** The colour drawn at (x, y), computed in HSV. */
    private int colorAt(float x, float y) {
        // At least 1 so there is no division by zero before layout.
        float w = Math.max(1, getWidth()), half = Math.max(1, getHeight()) / 2f;
        // Example: x at half the width gives hue 180.
        float hue = Math.min(359.99f, 360f * x / w);
        // Above the middle, saturation rises from 0 (white) to 1; below it, value falls to 0.
        // Example: with height 200, y=50 gives sat 0.5 and val 1, and y=150 gives sat 1 and val
        // 0.5.
        float sat = y < half ? y / half : 1f;
        float val = y < half ? 1f : 1f - (y - half) / half;
        return Color.HSVToColor(new float[]{hue, sat, Math.max(0f, val)});
    }

    public interface OnColorChangeListener {
        void colorChanged(int color);
    }
}
