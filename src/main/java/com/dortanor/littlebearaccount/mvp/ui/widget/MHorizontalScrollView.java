package com.dortanor.littlebearaccount.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

/**
 * HorizontalScrollView that publishes its scroll offset in {@link #left} and stops scrolling by
 * touch while {@link #flag} is 0 (the home screen sets it while an item is being dragged).
 */
public class MHorizontalScrollView extends HorizontalScrollView {

    /** Current horizontal scroll offset in px. */
    public int left;
    /** 0 while an item is dragged (no touch scrolling), 1 otherwise. */
    public int flag = 1;

    public MHorizontalScrollView(Context context) {
        super(context);
    }

    public MHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        left = l;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return flag != 0 && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return flag != 0 && super.onTouchEvent(ev);
    }
}
