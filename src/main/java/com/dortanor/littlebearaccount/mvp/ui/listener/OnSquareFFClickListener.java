/*
 * Click callback passing a SquareFFBean together with its position in the list.
 */
package com.dortanor.littlebearaccount.mvp.ui.listener;

import com.dortanor.littlebearaccount.mvp.model.entity.SquareFFBean;

public interface OnSquareFFClickListener {
    void onClick(SquareFFBean squareBean, int position);
}
