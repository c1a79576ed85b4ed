/*
 * Holds one element category: its sort name, a cover image string and a list of image strings.
 */
package com.dortanor.littlebearaccount.mvp.model.entity;

import java.util.List;

public class ElementBean {
    private String sort_name;
    private String cover;
    private List<String> image_list;

    public String getSort_name() {
        return sort_name;
    }

    public void setSort_name(String sort_name) {
        this.sort_name = sort_name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's changes show in this bean; it is
     * null until set.
     */
    public List<String> getImage_list() {
        return image_list;
    }

    public void setImage_list(List<String> image_list) {
        this.image_list = image_list;
    }
}
