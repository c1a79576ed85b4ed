/*
 * Mutable holder of a nick_name, avatar, id and identity_num plus a nested avatar_widget, with
 * plain getters and setters and no checks.
 */
package com.dortanor.littlebearaccount.mvp.model.entity;

public class SearchBean {

    /**
     * nick_name :
     * avatar :
     * id : 12
     * identity_num : 1
     */

    private String nick_name;
    private String avatar;
    private int id;
    private int identity_num;
    /**
     * avatar_widget is absent from the sample above and is null until it is set, while the int
     * fields read 0.
     */
    private PendantBean avatar_widget;

    public PendantBean getAvatar_widget() {
        return avatar_widget;
    }

    public void setAvatar_widget(PendantBean avatar_widget) {
        this.avatar_widget = avatar_widget;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIdentity_num() {
        return identity_num;
    }

    public void setIdentity_num(int identity_num) {
        this.identity_num = identity_num;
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
}
