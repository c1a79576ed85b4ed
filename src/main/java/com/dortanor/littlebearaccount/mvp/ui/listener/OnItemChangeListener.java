/*
 * Callback passing a changed item as an untyped Object, so implementations must cast it.
 */
package com.dortanor.littlebearaccount.mvp.ui.listener;

public interface OnItemChangeListener {

    void OnItemChange(Object o);
}
