/*
 * Callback that hands a tapped DialBean and its list position to the listener.
 */
package com.dortanor.littlebearaccount.mvp.ui.listener;

import com.dortanor.littlebearaccount.mvp.model.entity.DialBean;

public interface OnBlindItemClickListener {

    void onItemClick(DialBean dialBean, int position);
}
