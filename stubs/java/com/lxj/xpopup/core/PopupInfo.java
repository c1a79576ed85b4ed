// Stand-in for XPopup (com.lxj.xpopup): the options of one popup, set by XPopup.Builder (and by popups in onCreate).
package com.lxj.xpopup.core;

import android.view.View;

public class PopupInfo {
    public Boolean isDismissOnBackPressed = true;
    public Boolean isDismissOnTouchOutside = true;
    public Boolean autoDismiss = true;
    public Boolean hasShadowBg = true;
    public Boolean autoOpenSoftInput = false;
    public View atView;
    public boolean isCenterHorizontal = false;
}
