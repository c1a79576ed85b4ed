/*
 * Holds one follow-list entry: a user id, a followed user id, name, avatar, pendant, identity
 * number and follow flag.
 */
package com.dortanor.littlebearaccount.mvp.model.entity;

public class SquareFFBean {
    /**
     * user_id and follow_user_id are two separate ids in one entry; nothing here picks which one
     * to show or checks that they differ.
     */
    private int user_id;
    private int follow_user_id;
    private String nick_name;
    private String avatar;
    private PendantBean avatar_widget;
    private int identity_num;
    private int is_follow;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getFollow_user_id() {
        return follow_user_id;
    }

    public void setFollow_user_id(int follow_user_id) {
        this.follow_user_id = follow_user_id;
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

    public int getIdentity_num() {
        return identity_num;
    }

    public void setIdentity_num(int identity_num) {
        this.identity_num = identity_num;
    }

    public int getIs_follow() {
        return is_follow;
    }

    /**
     * Setting is_follow changes only this entry; any other bean for the same user keeps its own
     * value.
     */
    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }
}
