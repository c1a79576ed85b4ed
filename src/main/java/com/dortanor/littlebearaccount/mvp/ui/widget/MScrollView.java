/*
 * Asks the listener on every intercept and touch call, so blocking can start or stop in the middle
 * of a gesture; with no listener it scrolls normally.
 */
package com.dortanor.littlebearaccount.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import com.dortanor.littlebearaccount.mvp.ui.listener.ScrollInterceptTouchListener;

/**
 * ScrollView that stops scrolling while its listener says so (isBlockTouch), so finger moves
 * reach the child (the editor canvas) instead.
 */
public class MScrollView extends ScrollView {

    private ScrollInterceptTouchListener listener;

    public MScrollView(Context context) {
        super(context);
    }

    public MScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setListener(ScrollInterceptTouchListener listener) {
        this.listener = listener;
    }

    private boolean blocked() {
        return listener != null && listener.isBlockTouch();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Not intercepting lets the child receive the whole gesture.
        return !blocked() && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Also refuses its own touch handling, so a gesture the view already owns stops scrolling
        // once it is blocked.
        return !blocked() && super.onTouchEvent(ev);
    }
}
