package com.dortanor.littlebearaccount.mvp.ui.listener;

/**
 * Description:回复结束监听
 * PackageName: com.dortanor.littlebearaccount.mvp.ui.listener
 */
public interface OnCompleteListener {

    /**
     * Delivers the chosen date, title and notebook id, and whether the page is shown in the square.
     */
    void onComplete(String date, String title, int bookId, boolean isShow);
}
