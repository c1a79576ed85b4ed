package com.dortanor.littlebearaccount.app.utils;

import android.view.View;

/**
 * Click listener that drops repeated taps: a click within MIN_CLICK_DELAY_TIME of the last one
 * that got through is ignored.
 */
public abstract class OnMultiClickListener implements View.OnClickListener {

    private static final long MIN_CLICK_DELAY_TIME = 500;
    private long lastClickTime = 0;

    public abstract void onMultiClick(View v);

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            onMultiClick(v);
        }
    }
}
