/*
 * Holds four values, three of them named in the sample below plus ad_odds, each behind a plain
 * getter and setter with no checks or other logic.
 */
package com.dortanor.littlebearaccount.mvp.model.entity;

public class AdStatusBean {

    /**
     * ad_status : 1
     * name : 签到
     * ad_version : 1
     */

    private int ad_status;
    private String name;
    private int ad_version;
    /**
     * ad_odds is not in the sample above; as an int it reads 0 until it is set.
     */
    private int ad_odds;

    public int getAd_status() {
        return ad_status;
    }

    public void setAd_status(int ad_status) {
        this.ad_status = ad_status;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getAd_version() {
        return ad_version;
    }

    public void setAd_version(int ad_version) {
        this.ad_version = ad_version;
    }

    public int getAd_odds() {
        return ad_odds;
    }

    public void setAd_odds(int ad_odds) {
        this.ad_odds = ad_odds;
    }
}
