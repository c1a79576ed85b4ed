/*
 * Holds one font choice: a string id, name, cover, file path and a selected flag.
 */
package com.dortanor.littlebearaccount.mvp.model.entity;

public class FontBean {
    /**
     * id is a String here while most other entities in this package use int ids, so compare it
     * with equals, not ==.
     */
    private String id;
    private String name;
    private String cover;
    private String file_path;
    private boolean select;

    public String getId() {
        return id;
    }

    public void setId(String id) {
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

    public String getFile_path() {
        return file_path;
    }

    public void setFile_path(String file_path) {
        this.file_path = file_path;
    }

    /**
     * select starts false on a new instance.
     */
    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
