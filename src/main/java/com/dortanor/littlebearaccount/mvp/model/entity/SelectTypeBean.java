/*
 * Holds one selectable type: a type string, a main image, a list of image strings and a selected
 * flag.
 */
package com.dortanor.littlebearaccount.mvp.model.entity;

import java.util.List;

public class SelectTypeBean {
    private String type;
    private String image;
    private List<String> image_list;
    private boolean select;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Returns the stored list, not a copy, and null until set.
     */
    public List<String> getImage_list() {
        return image_list;
    }

    public void setImage_list(List<String> image_list) {
        this.image_list = image_list;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
