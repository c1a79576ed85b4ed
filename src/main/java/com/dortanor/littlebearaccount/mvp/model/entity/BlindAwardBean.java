/*
 * Groups a float price, an int draw count and a list of DialBean entries for blind-box draws.
 * Fields that were never set read as 0 or null.
 */
package com.dortanor.littlebearaccount.mvp.model.entity;

import java.util.List;

public class BlindAwardBean {
    // price of one blind box on Android
    private float android;
    // draws the user still has
    private int num;
    /**
     * getList returns this same list object, so changes made through it alter the bean.
     */
    private List<DialBean> list;

    public float getAndroid() {
        return android;
    }

    public void setAndroid(float android) {
        this.android = android;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public List<DialBean> getList() {
        return list;
    }

    public void setList(List<DialBean> list) {
        this.list = list;
    }
}
