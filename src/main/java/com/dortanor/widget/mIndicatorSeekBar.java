/*
 * Wraps the platform SeekBar: the constructor installs one internal listener through super that
 * forwards each event to the custom listener, and onDraw paints the current progress centred above
 * the thumb inside extra top padding.
 */
package com.dortanor.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * SeekBar that shows its current value as a text indicator above the thumb and reports changes
 * through its own {@link OnSeekBarChangeListener}. Range comes from android:min / android:max
 * (or setMin / setMax). There are no tick sections, so onSectionChanged is never called and the
 * thumb position on tick is -1.
 */
public class mIndicatorSeekBar extends SeekBar {

    /**
     * Centre alignment makes the x passed to drawText the middle of the text.
     */
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int indicatorHeight;
    /**
     * May be null; every forwarding call checks it first.
     */
    private OnSeekBarChangeListener listener;

    public mIndicatorSeekBar(Context context) {
        this(context, null);
    }

    public mIndicatorSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.seekBarStyle);
    }

    public mIndicatorSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        textPaint.setTextSize(12 * density);
        textPaint.setColor(0xFFEC8787);
        textPaint.setTextAlign(Paint.Align.CENTER);
        indicatorHeight = Math.round(18 * density);
        // Room above the track for the indicator text.
        setPadding(getPaddingLeft(), getPaddingTop() + indicatorHeight, getPaddingRight(), getPaddingBottom());
        // Registered through super, so setOnSeekChangeListener only swaps the outer listener that
        // this forwarder calls.
        super.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (listener != null) {
                    // The int progress is passed for both progress arguments, so progressFloat
                    // never has a fractional part.
                    listener.onProgressChanged(mIndicatorSeekBar.this, progress, progress, fromUser);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (listener != null) {
                    listener.onStartTrackingTouch(mIndicatorSeekBar.this, -1);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (listener != null) {
                    listener.onStopTrackingTouch(mIndicatorSeekBar.this);
                }
            }
        });
    }

    public void setOnSeekChangeListener(OnSeekBarChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Drawable thumb = getThumb();
        if (thumb == null) {
            return;
        }
        // The thumb's bounds are relative to the track, which is drawn shifted by paddingLeft
        // minus the thumb offset: paddingLeft 40, offset 20 and a thumb centre of 100 put the text
        // at x 120.
        float x = getPaddingLeft() - getThumbOffset() + thumb.getBounds().centerX();
        // Subtracting descent keeps the text's lowest pixels above paddingTop, and indicatorHeight
        // / 6 adds a further 3dp gap.
        float y = getPaddingTop() - textPaint.descent() - indicatorHeight / 6f;
        // Draws the raw progress value with no formatting or unit.
        canvas.drawText(String.valueOf(getProgress()), x, y, textPaint);
    }

    public interface OnSeekBarChangeListener {
        void onProgressChanged(mIndicatorSeekBar seekBar, int progress, float progressFloat, boolean fromUserTouch);

        void onSectionChanged(mIndicatorSeekBar seekBar, int thumbPosOnTick, String textBelowTick, boolean fromUserTouch);

        void onStartTrackingTouch(mIndicatorSeekBar seekBar, int thumbPosOnTick);

        void onStopTrackingTouch(mIndicatorSeekBar seekBar);
    }
}
