/*
 * Callback delivering the SquareFFBean acted on and its list position.
 */
package com.dortanor.littlebearaccount.mvp.ui.listener;

import com.dortanor.littlebearaccount.mvp.model.entity.SquareFFBean;

public interface OnSquareFocusListener {

    void onClick(SquareFFBean ffBean, int position);
}
