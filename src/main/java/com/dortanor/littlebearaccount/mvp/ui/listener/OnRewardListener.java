/*
 * Callback with two argument-less hooks, onVideo and onGet, for reward actions.
 */
package com.dortanor.littlebearaccount.mvp.ui.listener;

public interface OnRewardListener {

    void onVideo();

    void onGet();
}
