/*
 * Clips all drawing to a rounded-rectangle Path that is rebuilt whenever the radius, the corner
 * mask or the view size changes. draw() applies the clip around the whole super.draw call, so
 * anything the view draws is cut to the same shape.
 */
package com.dortanor.littlebearaccount.mvp.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView with rounded corners. Which corners are rounded is a bit mask of the CORNER_*
 * constants (15 = all); the radius is given in dp. Defaults: 8dp on all corners.
 */
public class RoundishImageView extends ImageView {

    public static final int CORNER_TOP_LEFT = 1;
    public static final int CORNER_TOP_RIGHT = 2;
    public static final int CORNER_BOTTOM_RIGHT = 4;
    public static final int CORNER_BOTTOM_LEFT = 8;
    public static final int CORNER_ALL = 15;

    private final Path clip = new Path();
    private float radiusPx;
    private int corners = CORNER_ALL;

    public RoundishImageView(Context context) {
        this(context, null);
    }

    public RoundishImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundishImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // No path is built here; the first updateClip runs from onSizeChanged once the width and
        // height are known.
        radiusPx = 8 * getResources().getDisplayMetrics().density;
    }

    /** Corner radius in dp. */
    public void setCornerRadius(int radiusDp) {
        radiusPx = radiusDp * getResources().getDisplayMetrics().density;
        updateClip();
    }

    /** Bit mask of CORNER_* values. */
    public void setRoundedCorners(int corners) {
        this.corners = corners;
        updateClip();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateClip();
    }

    private void updateClip() {
        // Each mask bit selects radiusPx or 0 for its corner; a mask of 3 rounds only the two top
        // corners.
        float tl = (corners & CORNER_TOP_LEFT) != 0 ? radiusPx : 0;
        float tr = (corners & CORNER_TOP_RIGHT) != 0 ? radiusPx : 0;
        float br = (corners & CORNER_BOTTOM_RIGHT) != 0 ? radiusPx : 0;
        float bl = (corners & CORNER_BOTTOM_LEFT) != 0 ? radiusPx : 0;
        clip.reset();
        // addRoundRect takes an x and y radius per corner, clockwise from top-left, hence each
        // value appears twice.
        clip.addRoundRect(new RectF(0, 0, getWidth(), getHeight()),
                new float[]{tl, tl, tr, tr, br, br, bl, bl}, Path.Direction.CW);
        // Redraws so the new clip takes effect immediately.
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        // Saving and restoring keeps the clip from affecting whatever is drawn on the canvas
        // afterwards.
        int save = canvas.save();
        canvas.clipPath(clip);
        super.draw(canvas);
        canvas.restoreToCount(save);
    }
}
