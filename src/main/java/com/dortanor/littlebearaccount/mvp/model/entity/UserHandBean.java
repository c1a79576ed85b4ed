/*
 * Holds one user item: id, name, cover, authority, a journal_number count and two app-side flags;
 * it implements Serializable and holds only primitives and Strings.
 */
package com.dortanor.littlebearaccount.mvp.model.entity;

import java.io.Serializable;

public class UserHandBean implements Serializable {
    private int id;
    private String name;
    private String cover;
    private int authority;
    private int journal_number;
    // localImage and select are set by the app, not sent by the server
    private boolean localImage;
    private boolean select;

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

    public int getAuthority() {
        return authority;
    }

    public void setAuthority(int authority) {
        this.authority = authority;
    }

    /**
     * journal_number is stored as set and is not computed from any list here, so it can differ
     * from the entries a screen has loaded.
     */
    public int getJournal_number() {
        return journal_number;
    }

    public void setJournal_number(int journal_number) {
        this.journal_number = journal_number;
    }

    /**
     * localImage and select both start false on a new instance.
     */
    public boolean isLocalImage() {
        return localImage;
    }

    public void setLocalImage(boolean localImage) {
        this.localImage = localImage;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
