package com.dortanor.littlebearaccount.mvp.model.entity.response;

import java.io.Serializable;
import java.util.List;

/**
 * Describes one sort entry with its ids, name, cover, an authority int, its author and an own int.
 * When the entry is a pack, it also holds a nested FurnitureSortBean with price, discount, banner
 * and the wares it contains. The outer class, the nested class and FurnitureWares all implement
 * Serializable. A whole entry can therefore be written with Java serialization, provided the list
 * object behind furniture_list is itself serializable.
 */
public class FurnitureSortResponse implements Serializable {
    private int id;
    private int sort_id;
    private String sort_name;
    private String cover;
    private int authority;
    private String create_author;
    private int own;
    // set for furniture packs
    private FurnitureSortBean furniture_sort;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSort_id() {
        return sort_id;
    }

    public void setSort_id(int sort_id) {
        this.sort_id = sort_id;
    }

    public String getSort_name() {
        return sort_name;
    }

    public void setSort_name(String sort_name) {
        this.sort_name = sort_name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getAuthority() {
        return authority;
    }

    public void setAuthority(int authority) {
        this.authority = authority;
    }

    public String getCreate_author() {
        return create_author;
    }

    public void setCreate_author(String create_author) {
        this.create_author = create_author;
    }

    public int getOwn() {
        return own;
    }

    public void setOwn(int own) {
        this.own = own;
    }

    /**
     * Null for entries that carry no pack, so check it before reading the price or the ware list.
     */
    public FurnitureSortBean getFurniture_sort() {
        return furniture_sort;
    }

    public void setFurniture_sort(FurnitureSortBean furniture_sort) {
        this.furniture_sort = furniture_sort;
    }

    /**
     * Static, so it can be created without an outer instance. It must stay Serializable because
     * the outer class holds it in a field that is serialized along with the entry.
     */
    public static class FurnitureSortBean implements Serializable {
        private int sort_id;
        private int price;
        /**
         * Stored apart from price, and nothing here applies it, so any discounted amount is worked
         * out by the caller.
         */
        private int discount;
        private String banner;
        /**
         * Its element type, FurnitureWares, is Serializable too. If it stopped being so,
         * serializing a bean with wares in it would throw NotSerializableException.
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

        public int getDiscount() {
            return discount;
        }

        public void setDiscount(int discount) {
            this.discount = discount;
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
}
