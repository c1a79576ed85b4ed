package com.dortanor.littlebearaccount.mvp.ui.listener;

/**
 * Description:回复结束监听
 * PackageName: com.dortanor.littlebearaccount.mvp.ui.listener
 */
public interface OnCompleteListener {

    /**
     * Delivers name, avatar and interaction type once the reply finishes.
     */
    void onComplete(String name, String avatar, int interactionType, boolean isHasHead);
}
