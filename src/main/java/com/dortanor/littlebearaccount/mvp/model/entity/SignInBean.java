/*
 * Mutable, Java-serializable holder of the values in the sample below: an id, day number, reward
 * type and name, an int flag, two picture URLs and reward details kept as raw text.
 */
package com.dortanor.littlebearaccount.mvp.model.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding or changing
 * fields changes it, and older serialized copies then fail to read back.
 */
public class SignInBean implements Serializable {

    /**
     * id : 1
     * sign_day : 1
     * reward_type : 1
     * reward_info : {"val":["2"]}
     * sign_flag : 1
     * reward_name : 家具卡码
     * pic_url : http://
     * no_sign_url : http://
     */

    private int id;
    private int sign_day;
    private int reward_type;
    /**
     * reward_info is a String although the sample shows a JSON object; this class does not parse
     * it.
     */
    private String reward_info;
    private int sign_flag;
    private String reward_name;
    private String pic_url;
    private String no_sign_url;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSign_day() {
        return sign_day;
    }

    public void setSign_day(int sign_day) {
        this.sign_day = sign_day;
    }

    public int getReward_type() {
        return reward_type;
    }

    public void setReward_type(int reward_type) {
        this.reward_type = reward_type;
    }

    public String getReward_info() {
        return reward_info;
    }

    public void setReward_info(String reward_info) {
        this.reward_info = reward_info;
    }

    public int getSign_flag() {
        return sign_flag;
    }

    public void setSign_flag(int sign_flag) {
        this.sign_flag = sign_flag;
    }

    public String getReward_name() {
        return reward_name;
    }

    public void setReward_name(String reward_name) {
        this.reward_name = reward_name;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public String getNo_sign_url() {
        return no_sign_url;
    }

    public void setNo_sign_url(String no_sign_url) {
        this.no_sign_url = no_sign_url;
    }
}
