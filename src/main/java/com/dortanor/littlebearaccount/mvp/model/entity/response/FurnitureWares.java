package com.dortanor.littlebearaccount.mvp.model.entity.response;

import java.io.Serializable;

/**
 * One furniture ware: an id, name, cover image, an own int and a pot price. It implements
 * Serializable because FurnitureSortResponse keeps lists of it inside a serializable object.
 */
public class FurnitureWares implements Serializable {
    private int id;
    private String name;
    private String cover;
    /**
     * An int rather than a boolean, so readers compare it against a value instead of testing it
     * directly.
     */
    private int own;
    // price in honeypot
    private int pot;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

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

    public int getOwn() {
        return own;
    }

    public void setOwn(int own) {
        this.own = own;
    }

    public int getPot() {
        return pot;
    }

    public void setPot(int pot) {
        this.pot = pot;
    }
}
