package com.dortanor.advertlib.listener;

/**
 * Called when an ad has run to its end: a rewarded video was watched and closed, or a splash ad
 * finished. Rewards are granted only here.
 */
public interface OnAdListener {
	void onComplete();
}
