/*
 * Holds a group of FurnitureWares sharing one sort_id, together with an int price and a banner
 * string. It has the same fields as FurnitureSortResponse.FurnitureSortBean except discount.
 */
package com.dortanor.littlebearaccount.mvp.model.entity.response;

import java.util.List;

public class FurnitureListResponse {
    private int sort_id;
    private int price;
    private String banner;
    /**
     * Null until set, so check it before iterating.
     */
    private List<FurnitureWares> furniture_list;

    public int getSort_id() {
        return sort_id;
    }

    public void setSort_id(int sort_id) {
        this.sort_id = sort_id;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public List<FurnitureWares> getFurniture_list() {
        return furniture_list;
    }

    public void setFurniture_list(List<FurnitureWares> furniture_list) {
        this.furniture_list = furniture_list;
    }
}
