// Stand-in for XPopup (com.lxj.xpopup): a popup next to its anchor (popupInfo.atView): below it, above it when there is
// no room below, left-aligned with it or centred on it (isCenterHorizontal), kept inside the screen.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

public class AttachPopupView extends BasePopupView {
    public AttachPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    LayoutParams contentParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View anchor = popupInfo.atView;
        if (anchor == null) {
            return;
        }
        int[] at = new int[2];
        int[] self = new int[2];
        anchor.getLocationInWindow(at);
        getLocationInWindow(self);
        int anchorLeft = at[0] - self[0];
        int anchorTop = at[1] - self[1];
        int w = contentContainer.getMeasuredWidth();
        int h = contentContainer.getMeasuredHeight();
        int x = popupInfo.isCenterHorizontal ? anchorLeft + (anchor.getWidth() - w) / 2 : anchorLeft;
        x = Math.max(0, Math.min(x, getWidth() - w));
        int y = anchorTop + anchor.getHeight();
        if (y + h > getHeight() && anchorTop - h >= 0) {
            y = anchorTop - h;
        }
        contentContainer.layout(x, y, x + w, y + h);
    }
}
