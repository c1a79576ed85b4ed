/*
 * Single-item purchase callback carrying the FurnitureWares item, the FurnitureSortResponse it
 * belongs to, and a position.
 */
package com.dortanor.littlebearaccount.mvp.ui.listener;

import com.dortanor.littlebearaccount.mvp.model.entity.response.FurnitureSortResponse;
import com.dortanor.littlebearaccount.mvp.model.entity.response.FurnitureWares;

public interface OnOddBuyItemListener {
    void onOddBuy(FurnitureWares wares, FurnitureSortResponse response, int position);
}
