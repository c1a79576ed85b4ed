/*
 * Callback giving the SquareBean acted on and its position in the list.
 */
package com.dortanor.littlebearaccount.mvp.ui.listener;

import com.dortanor.littlebearaccount.mvp.model.entity.SquareBean;

public interface OnSquareCollListener {

    void onClick(SquareBean squareBean, int position);
}
