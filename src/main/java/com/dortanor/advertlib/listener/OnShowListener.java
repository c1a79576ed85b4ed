package com.dortanor.advertlib.listener;

/**
 * Called when an ad is shown on screen.
 */
public interface OnShowListener {
	void onShow();
}
