/*
 * Holds a gift's name and cover string, both null until set, with plain getters and setters.
 */
package com.dortanor.littlebearaccount.mvp.model.entity;

public class GiftBean {
    private String name;
    private String cover;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }
}
