package com.dortanor.littlebearaccount.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView whose gap between letters can be set in pixels.
 */
public class ChangeSpaceTextView extends TextView {

    public ChangeSpaceTextView(Context context) {
        super(context);
    }

    public ChangeSpaceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChangeSpaceTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Extra space between letters, in px (converted to em for the current text size). */
    public void setSpacing(float spacing) {
        if (getTextSize() > 0) {
            setLetterSpacing(spacing / getTextSize());
        }
    }
}
