/*
 * Carries two ids: id for this entry itself and furniture_id for the furniture it refers to. It
 * also holds name, cover and sort_name strings, with no logic.
 */
package com.dortanor.littlebearaccount.mvp.model.entity.response;

public class FurnitureOwnListResponse {
    private int id;
    /**
     * The furniture id, as opposed to id, which belongs to this entry; swapping the two would
     * point at a different object.
     */
    private int furniture_id;
    private String name;
    private String cover;
    private String sort_name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getFurniture_id() {
        return furniture_id;
    }

    public void setFurniture_id(int furniture_id) {
        this.furniture_id = furniture_id;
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

    public String getSort_name() {
        return sort_name;
    }

    public void setSort_name(String sort_name) {
        this.sort_name = sort_name;
    }
}
