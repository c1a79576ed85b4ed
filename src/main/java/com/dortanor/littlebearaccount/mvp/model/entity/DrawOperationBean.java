/*
 * Holds one draw result: the prize id, name, cover and number, the int type that decides which
 * currency it costs, and an optional replacement prize name and cover. Accessors store and return
 * fields unchanged.
 */
package com.dortanor.littlebearaccount.mvp.model.entity;

public class DrawOperationBean {
    private int id;
    private String name;
    private String cover;
    private int number;
    // 1 and 3 pay honeypot, others honey
    private int type;
    // 1: the prize was swapped for replace_name/replace_cover
    private int is_replace;
    /**
     * replace_name and replace_cover only carry meaning when is_replace is 1; a new instance has
     * is_replace 0 and both strings null.
     */
    private String replace_name;
    private String replace_cover;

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

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    /**
     * Worked case by the field rule: type 1 or 3 costs honeypot, while type 2 costs honey.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIs_replace() {
        return is_replace;
    }

    public void setIs_replace(int is_replace) {
        this.is_replace = is_replace;
    }

    public String getReplace_name() {
        return replace_name;
    }

    public void setReplace_name(String replace_name) {
        this.replace_name = replace_name;
    }

    public String getReplace_cover() {
        return replace_cover;
    }

    public void setReplace_cover(String replace_cover) {
        this.replace_cover = replace_cover;
    }
}
