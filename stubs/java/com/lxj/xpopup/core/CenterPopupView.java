// Stand-in for XPopup (com.lxj.xpopup): a popup centred over the activity; a layout that fills its parent gets 80% of
// the screen's width, as in XPopup.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

public class CenterPopupView extends BasePopupView {
    public CenterPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    LayoutParams contentParams() {
        View impl = contentContainer.getChildAt(0);
        int width = impl != null && impl.getLayoutParams().width == LayoutParams.MATCH_PARENT
                ? getResources().getDisplayMetrics().widthPixels * 4 / 5 : LayoutParams.WRAP_CONTENT;
        return new LayoutParams(width, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }
}
