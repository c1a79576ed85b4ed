/*
 * Request body naming an activity and a gift by int ids, with a count in num and the pay way in p.
 */
package com.dortanor.littlebearaccount.mvp.model.entity.request;

public class StickerPayRequest {
    private int activity;
    private int gift;
    /**
     * A string rather than an int, so the caller formats the count itself, and nothing here checks
     * that it is numeric.
     */
    private String num;
    // pay way
    private int p;

    public int getActivity() {
        return activity;
    }

    public void setActivity(int activity) {
        this.activity = activity;
    }

    public int getGift() {
        return gift;
    }

    public void setGift(int gift) {
        this.gift = gift;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public int getP() {
        return p;
    }

    public void setP(int p) {
        this.p = p;
    }
}
