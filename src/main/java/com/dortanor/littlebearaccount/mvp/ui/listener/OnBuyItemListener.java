/*
 * Purchase callbacks: onOddBuy receives a single FurnitureWares item, while onBatchBuy receives a
 * whole FurnitureListResponse together with a position.
 */
package com.dortanor.littlebearaccount.mvp.ui.listener;

import com.dortanor.littlebearaccount.mvp.model.entity.response.FurnitureListResponse;
import com.dortanor.littlebearaccount.mvp.model.entity.response.FurnitureWares;

public interface OnBuyItemListener {

    void onOddBuy(FurnitureWares wares);

    void onBatchBuy(FurnitureListResponse listResponse, int position);
}
