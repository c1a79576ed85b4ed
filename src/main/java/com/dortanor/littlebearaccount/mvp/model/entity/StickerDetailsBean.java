/*
 * Holds one gift bag's details: its name, picture, price, purchase flag and a list of reward
 * entries, each reachable through a plain getter and setter pair. It implements Serializable, so
 * an instance serializes only if the reward list and each FurnitureSortResponse in it are
 * serializable too.
 */
package com.dortanor.littlebearaccount.mvp.model.entity;

import com.dortanor.littlebearaccount.mvp.model.entity.response.FurnitureSortResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StickerDetailsBean implements Serializable{
    /**
     * Kept as a String, not a number, so any text the source supplies is stored unchanged.
     */
    private String gift_bag_num;
    //礼包名称
    private String gift_bag_name;
    //礼包图片
    private String gift_bag_pic;
    //礼包价格
    private float android_price;
    /**
     * Set and read only through the accessors; nothing here checks that it is unique or positive.
     */
    private int id;
    //是否购买（0未购买，1购买）
    private int is_buy;
    /**
     * Starts as an empty ArrayList, so the getter returns a non-null list until setGift_bag_reward
     * stores null.
     */
    private List<FurnitureSortResponse> gift_bag_reward = new ArrayList<>();

    public String getGift_bag_num() {
        return gift_bag_num;
    }

    public void setGift_bag_num(String gift_bag_num) {
        this.gift_bag_num = gift_bag_num;
    }

    public String getGift_bag_name() {
        return gift_bag_name;
    }

    public void setGift_bag_name(String gift_bag_name) {
        this.gift_bag_name = gift_bag_name;
    }

    public String getGift_bag_pic() {
        return gift_bag_pic;
    }

    public void setGift_bag_pic(String gift_bag_pic) {
        this.gift_bag_pic = gift_bag_pic;
    }

    public float getAndroid_price() {
        return android_price;
    }

    public void setAndroid_price(float android_price) {
        this.android_price = android_price;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns the raw code; the setter accepts any int, so values other than 0 and 1 pass through
     * unchecked.
     */
    public int getIs_buy() {
        return is_buy;
    }

    public void setIs_buy(int is_buy) {
        this.is_buy = is_buy;
    }

    public List<FurnitureSortResponse> getGift_bag_reward() {
        // Hands out the live list, so changes made by the caller change this bean's list too.
        return gift_bag_reward;
    }

    public void setGift_bag_reward(List<FurnitureSortResponse> gift_bag_reward) {
        this.gift_bag_reward = gift_bag_reward;
    }
}
