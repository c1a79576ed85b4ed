/*
 * Holds one template: id, name, cover, resource string and authority int, plus an optional banner
 * list.
 */
package com.dortanor.littlebearaccount.mvp.model.entity;

import java.util.List;

public class TemplateBean {
    private int id;
    private String name;
    private String cover;
    private String resource;
    /**
     * authority is a bare int with no constants in this class; a new instance holds 0.
     */
    private int authority;
    // only on the banner item at the head of the list; set by the app, not sent by the server
    private List<BannerBean> bannerList;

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

    public String getResource() {
        return resource;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }

    public int getAuthority() {
        return authority;
    }

    public void setAuthority(int authority) {
        this.authority = authority;
    }

    /**
     * Returns the list as stored, which is null on every item whose bannerList was never set.
     */
    public List<BannerBean> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<BannerBean> bannerList) {
        this.bannerList = bannerList;
    }
}
