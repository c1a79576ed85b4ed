/*
 * Holds one avatar pendant: id, cover, sort name, an ownership flag and a selection flag.
 */
package com.dortanor.littlebearaccount.mvp.model.entity;

import java.io.Serializable;

/**
 * CommentRBean and UserBean, both Serializable, hold this type in fields, so serializing them with
 * a non-null pendant relies on this class being Serializable too.
 */
public class PendantBean implements Serializable {
    private int id;
    private String cover;
    private String sort_name;
    // 1 when the user owns it
    private int own;
    // set by the app, not sent by the server
    private boolean select;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getSort_name() {
        return sort_name;
    }

    public void setSort_name(String sort_name) {
        this.sort_name = sort_name;
    }

    /**
     * A new instance has own 0, which reads as not owned.
     */
    public int getOwn() {
        return own;
    }

    public void setOwn(int own) {
        this.own = own;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
