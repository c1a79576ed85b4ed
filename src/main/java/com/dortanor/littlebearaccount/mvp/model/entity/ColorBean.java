/*
 * Holds a color entry: an int cid, a color string that is kept without parsing or validation, and
 * a select flag that defaults to false.
 */
package com.dortanor.littlebearaccount.mvp.model.entity;

public class ColorBean {
    private int cid;
    private String color;
    private boolean select;

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
