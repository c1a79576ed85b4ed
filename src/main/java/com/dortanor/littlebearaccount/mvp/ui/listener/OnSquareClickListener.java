/*
 * Callback handing a clicked SquareBean and its list position to the listener.
 */
package com.dortanor.littlebearaccount.mvp.ui.listener;

import com.dortanor.littlebearaccount.mvp.model.entity.SquareBean;

public interface OnSquareClickListener {

    void onClick(SquareBean squareBean, int position);
}
