/*
 * Holds a user profile: identity and display fields, VIP state and end time, honey and pot
 * balances, counts of days, furniture, follows and likes, and int flags for follow state, the
 * is_bind_qq and is_bind_wx bindings and a set password. It implements Serializable, and besides
 * Strings its only object field is a PendantBean, also Serializable, so the whole profile can be
 * written by Java serialization.
 */
package com.dortanor.littlebearaccount.mvp.model.entity;

import java.io.Serializable;

public class UserBean implements Serializable {
    private int id;
    private String nick_name;
    private String avatar;
    private PendantBean avatar_widget;
    private String user_sign;
    /**
     * mobile is a String, so leading zeros or a plus sign are kept as given.
     */
    private String mobile;
    private int identity_num;
    /**
     * Nothing here derives is_vip from vip_time, so setting one leaves the other unchanged.
     */
    private int is_vip;
    // end of the VIP time in seconds, 0 when none
    private long vip_time;
    /**
     * honey and pot are plain ints, and no setter here clamps them, so a negative value is stored
     * as given.
     */
    private int honey;
    private int pot;
    // days since joining
    private int day;
    // furniture owned
    private int furniture;
    /**
     * follow and be_follow are counts, while is_follow below is a flag; all three are ints.
     */
    private int follow;
    private int be_follow;
    // journals the user liked; be_agree: likes received
    private int agree;
    private int be_agree;
    private int is_follow;
    /**
     * Each bind flag and set_pwd starts at 0 on a new instance.
     */
    private int is_bind_qq;
    private int is_bind_wx;
    private int set_pwd;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public PendantBean getAvatar_widget() {
        return avatar_widget;
    }

    public void setAvatar_widget(PendantBean avatar_widget) {
        this.avatar_widget = avatar_widget;
    }

    public String getUser_sign() {
        return user_sign;
    }

    public void setUser_sign(String user_sign) {
        this.user_sign = user_sign;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getIdentity_num() {
        return identity_num;
    }

    public void setIdentity_num(int identity_num) {
        this.identity_num = identity_num;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    /**
     * vip_time is a long in seconds; to compare it with System.currentTimeMillis(), multiply it by
     * 1000, so 1700000000 becomes 1700000000000. A new instance has 0, meaning no VIP time.
     */
    public long getVip_time() {
        return vip_time;
    }

    public void setVip_time(long vip_time) {
        this.vip_time = vip_time;
    }

    public int getHoney() {
        return honey;
    }

    public void setHoney(int honey) {
        this.honey = honey;
    }

    public int getPot() {
        return pot;
    }

    public void setPot(int pot) {
        this.pot = pot;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getFurniture() {
        return furniture;
    }

    public void setFurniture(int furniture) {
        this.furniture = furniture;
    }

    public int getFollow() {
        return follow;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }

    public int getBe_follow() {
        return be_follow;
    }

    public void setBe_follow(int be_follow) {
        this.be_follow = be_follow;
    }

    public int getAgree() {
        return agree;
    }

    public void setAgree(int agree) {
        this.agree = agree;
    }

    public int getBe_agree() {
        return be_agree;
    }

    public void setBe_agree(int be_agree) {
        this.be_agree = be_agree;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public int getIs_bind_qq() {
        return is_bind_qq;
    }

    public void setIs_bind_qq(int is_bind_qq) {
        this.is_bind_qq = is_bind_qq;
    }

    public int getIs_bind_wx() {
        return is_bind_wx;
    }

    public void setIs_bind_wx(int is_bind_wx) {
        this.is_bind_wx = is_bind_wx;
    }

    public int getSet_pwd() {
        return set_pwd;
    }

    public void setSet_pwd(int set_pwd) {
        this.set_pwd = set_pwd;
    }
}
