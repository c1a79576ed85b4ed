/*
 * Argument-less callbacks, one per share target or picture save, plus cancel and completion hooks.
 */
package com.dortanor.littlebearaccount.mvp.ui.listener;

public interface OnShareListener {

    void onQQ();

    void onWeChat();

    void onWeChatMoments();

    void onSavePic();

    void onCancel();

    void onComplete();
}
