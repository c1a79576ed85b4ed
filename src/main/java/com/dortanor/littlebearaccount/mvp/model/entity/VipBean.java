/*
 * Holds one priced offer as the server describes it (id, title, list price, final price and tag)
 * plus a select flag that the client toggles. A list of these can then mark which offer the user
 * picked.
 */
package com.dortanor.littlebearaccount.mvp.model.entity;

public class VipBean {
    private int id;
    private String title;
    // prices are shown as sent, e.g. "18.00"
    private String price;
    /**
     * Kept as a string like price, so any arithmetic on it has to parse it first. A null or
     * non-numeric value would fail at that point.
     */
    private String final_price;
    private String vip_tag;
    // set by the app, not sent by the server
    private boolean select;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getFinal_price() {
        return final_price;
    }

    public void setFinal_price(String final_price) {
        this.final_price = final_price;
    }

    public String getVip_tag() {
        return vip_tag;
    }

    public void setVip_tag(String vip_tag) {
        this.vip_tag = vip_tag;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * Nothing here clears the flag on other items, so keeping a single selection across a list is
     * up to the caller.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }
}
