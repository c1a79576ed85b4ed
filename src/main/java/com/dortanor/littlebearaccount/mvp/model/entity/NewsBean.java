/*
 * Holds one news item: id, title, picture, a view URL string and the update time.
 */
package com.dortanor.littlebearaccount.mvp.model.entity;

public class NewsBean {
    private int id;
    private String title;
    private String pic;
    private String view_url;
    // seconds
    private int update_time;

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

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getView_url() {
        return view_url;
    }

    public void setView_url(String view_url) {
        this.view_url = view_url;
    }

    /**
     * Seconds as an int: multiply by 1000L, not 1000, to get milliseconds without int overflow,
     * for example 1600000000 * 1000L.
     */
    public int getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(int update_time) {
        this.update_time = update_time;
    }
}
