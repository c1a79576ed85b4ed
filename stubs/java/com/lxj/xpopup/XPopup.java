// Stand-in for XPopup (com.lxj.xpopup): the builder that attaches options to a custom popup.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;

public class XPopup {
    private XPopup() {
    }

    public static class Builder {
        private final PopupInfo popupInfo = new PopupInfo();
        public Builder(Context context) {
            // Each popup is built with its activity as context, so nothing is kept here.
        }

        public Builder dismissOnTouchOutside(Boolean dismiss) {
            popupInfo.isDismissOnTouchOutside = dismiss;
            return this;
        }

        public Builder dismissOnBackPressed(Boolean dismiss) {
            popupInfo.isDismissOnBackPressed = dismiss;
            return this;
        }

        /** The anchor of an AttachPopupView. */
        public Builder atView(View view) {
            popupInfo.atView = view;
            return this;
        }

        public Builder hasShadowBg(Boolean shadow) {
            popupInfo.hasShadowBg = shadow;
            return this;
        }

        public Builder isCenterHorizontal(boolean center) {
            popupInfo.isCenterHorizontal = center;
            return this;
        }

        /** Gives the popup these options and returns it (not yet shown). */
        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = popupInfo;
            return popupView;
        }
    }
}
