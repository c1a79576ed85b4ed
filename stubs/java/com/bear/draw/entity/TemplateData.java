// Stand-in for the diary editor engine (com.bear.draw): a page as JSON (Gson POJO) - templates, drafts, saves.
package com.bear.draw.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * {"width":1080,"height":1920,"views":[SerializeData...]}: width/height is the design size of the
 * page; views hold one background (type 4) and the items in z-order (level).
 */
public class TemplateData {
    private int width;
    private int height;
    private List<SerializeData> views = new ArrayList<>();

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public List<SerializeData> getViews() {
        return views;
    }

    public void setViews(List<SerializeData> views) {
        this.views = views;
    }
}
