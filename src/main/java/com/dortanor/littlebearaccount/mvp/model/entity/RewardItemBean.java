/*
 * Mutable holder of num and ranking_num values plus user display fields and a nested avatar_widget
 * object, each behind a plain getter and setter with no checks.
 */
package com.dortanor.littlebearaccount.mvp.model.entity;

public class RewardItemBean {


    /**
     * num : 100
     * ranking_num : 5
     * nick_name :
     * avatar :
     * identity_num : 100
     * user_id :
     */

    private int num;
    private int ranking_num;
    private String nick_name;
    private String avatar;
    private int identity_num;
    /**
     * user_id is an int although the sample shows it blank; an unset value reads 0.
     */
    private int user_id;
    /**
     * avatar_widget is absent from the sample and stays null until it is set, so readers should
     * allow for null.
     */
    private PendantBean avatar_widget;

    public PendantBean getAvatar_widget() {
        return avatar_widget;
    }

    public void setAvatar_widget(PendantBean avatar_widget) {
        this.avatar_widget = avatar_widget;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getRanking_num() {
        return ranking_num;
    }

    public void setRanking_num(int ranking_num) {
        this.ranking_num = ranking_num;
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

    public int getIdentity_num() {
        return identity_num;
    }

    public void setIdentity_num(int identity_num) {
        this.identity_num = identity_num;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}
