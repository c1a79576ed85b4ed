// Stand-in for the diary editor engine (com.bear.draw): turns touches of DrawView into gestures.
package com.bear.draw;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/** Taps and drags (GestureDetector) and pinches (ScaleGestureDetector) for DrawOnTouchGestureListener. */
public class DrawTouchDetector {
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    private final DrawOnTouchGestureListener listener;

    public DrawTouchDetector(Context context, DrawOnTouchGestureListener listener) {
        this.listener = listener;
        gestureDetector = new GestureDetector(context, listener);
        gestureDetector.setIsLongpressEnabled(false);
        scaleDetector = new ScaleGestureDetector(context, listener);
        scaleDetector.setQuickScaleEnabled(false);
    }

    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            listener.onUpOrCancel();
        }
        return true;
    }
}
