/*
 * Text-editing callbacks for confirmed text with font size, back presses, color choices and font
 * requests.
 */
package com.dortanor.littlebearaccount.mvp.ui.listener;

public interface OnEditInputListener {

    void onSure(String text, int fontSize);

    void onBackOnClick();

    void onColor(String color, int flag);

    void onFont();
}
