/*
 * Single query hook whose boolean result reports whether touch should currently be blocked.
 */
package com.dortanor.littlebearaccount.mvp.ui.listener;

public interface ScrollInterceptTouchListener {

    boolean isBlockTouch();
}
