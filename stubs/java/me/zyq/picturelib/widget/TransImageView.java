// Stand-in for picturelib (me.zyq.picturelib): an ImageView whose picture (fitted to the view at
// first) can be moved with one finger and zoomed with two. On release, with scale revert on, a
// picture shrunk below its fitted size springs back; with translate revert on, a picture moved
// off the view is brought back (centred where it is smaller than the view).
package me.zyq.picturelib.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class TransImageView extends ImageView {
    private static final float MIN_ZOOM = 0.5f;
    private static final float MAX_ZOOM = 4f;

    private final Matrix base = new Matrix();
    private final Matrix user = new Matrix();
    private final Matrix shown = new Matrix();
    private ScaleGestureDetector scaleDetector;
    private boolean scaleRevert;
    private boolean translateRevert;
    private float lastX, lastY;
    private int lastPointers;

    public TransImageView(Context context) {
        this(context, null);
    }

    public TransImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TransImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = userScale();
                float factor = Math.max(MIN_ZOOM / scale, Math.min(detector.getScaleFactor(), MAX_ZOOM / scale));
                user.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                apply();
                return true;
            }
        });
    }

    public void setOpenScaleRevert(boolean open) {
        this.scaleRevert = open;
    }

    public void setOpenTranslateRevert(boolean open) {
        this.translateRevert = open;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        resetMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetMatrix();
    }

    /** Fits the picture in the view (centred) and drops the user's moves. */
    private void resetMatrix() {
        if (user == null) {
            return; // called from the super constructor
        }
        base.reset();
        user.reset();
        Drawable d = getDrawable();
        int vw = getWidth() - getPaddingLeft() - getPaddingRight();
        int vh = getHeight() - getPaddingTop() - getPaddingBottom();
        if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0 && vw > 0 && vh > 0) {
            base.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, vw, vh), Matrix.ScaleToFit.CENTER);
        }
        apply();
    }

    private void apply() {
        shown.set(base);
        shown.postConcat(user);
        setImageMatrix(shown);
    }

    private float userScale() {
        float[] v = new float[9];
        user.getValues(v);
        return v[Matrix.MSCALE_X];
    }

    private void revert() {
        if (scaleRevert && userScale() < 1f) {
            user.reset();
        }
        Drawable d = getDrawable();
        if (translateRevert && d != null) {
            RectF r = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            shown.set(base);
            shown.postConcat(user);
            shown.mapRect(r);
            float vw = getWidth() - getPaddingLeft() - getPaddingRight();
            float vh = getHeight() - getPaddingTop() - getPaddingBottom();
            user.postTranslate(back(r.left, r.right, vw), back(r.top, r.bottom, vh));
        }
        apply();
    }

    /** Shift that centres [lo, hi] when it is shorter than size, else closes any gap at an edge. */
    private static float back(float lo, float hi, float size) {
        if (hi - lo <= size) return (size - (hi - lo)) / 2 - lo;
        if (lo > 0) return -lo;
        if (hi < size) return size - hi;
        return 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (getDrawable() == null) {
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
            user.postTranslate(x - lastX, y - lastY);
            apply();
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            revert();
        }
        lastX = x;
        lastY = y;
        lastPointers = pointers;
        return true;
    }
}
