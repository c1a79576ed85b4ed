// Stand-in for XPopup (com.lxj.xpopup): confirm callback.
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
